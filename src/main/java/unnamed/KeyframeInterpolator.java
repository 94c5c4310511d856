/*
 * Piecewise interpolator over evenly spaced keyframe values; input at or beyond the ends returns
 * exactly 0 or 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class KeyframeInterpolator implements Interpolator {
    public final float[] values;
    public final float step;
    public KeyframeInterpolator(float[] values) {
        this.values = values;
        // At least two values are needed; with one, step is infinite.
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        } else if (input <= 0f) {
            return 0f;
        } else {
            // With 5 values, step is 0.25, so input 0.6 gives pos 2 and local fraction 0.4.
            final int pos = Math.min((int) (input * (values.length - 1)), values.length - 2);
            return Helpers.interpolate(values[pos + 1], values[pos], (input - pos * step) / step, values[pos]);
        }
    }
}
