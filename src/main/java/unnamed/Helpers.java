package unnamed;

public final class Helpers {
    /** Linear interpolation: {@code base} moved by {@code fraction} of the step from {@code from} to {@code to}. */
    public static float interpolate(float to, float from, float fraction, float base) {
        // For example, to 10, from 2, fraction 0.5 and base 1 give 5.
        return base + (to - from) * fraction;
    }
}
