// Stand-in for the ad SDK's requested ad size.
package unnamed;

public final class AdSizeSpec {
  public final int width;
  public final int height;

  public AdSizeSpec(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
