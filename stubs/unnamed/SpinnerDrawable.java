// Stands in for CircularProgressDrawable's private ring state and its package-private cycle step:
// the arc grows over the first half of a cycle and shrinks over the second while turning.
package unnamed;

public class SpinnerDrawable {
  public boolean finishing;
  public float rotationCount;

  public void applyTransformation(float time, Ring ring, boolean lastFrame) {
    // CircularProgressDrawable checks finishing first and eases the trims; not here.
    if (time != 1f || lastFrame) {
      ring.endTrim = ring.startingStartTrim + 0.01f + 0.79f * Math.min(1f, time * 2f);
      ring.startTrim = ring.startingStartTrim + 0.79f * Math.max(0f, time * 2f - 1f);
      ring.rotation = ring.startingRotation + 0.25f * time;
    }
  }

  public static class Ring {
    public final int[] colors;
    public int colorIndex;
    public int color;
    public boolean showArrow;
    public float startTrim, endTrim, rotation, startingStartTrim, startingEndTrim, startingRotation;

    public Ring(int... colors) {
      this.colors = colors;
      setColorIndex(0);
    }

    public void setColorIndex(int index) {
      colorIndex = index;
      color = colors[index];
    }

    public void setShowArrow(boolean show) {
      showArrow = show;
    }
  }
}
