// Stand-in for the ad SDK's ad type constants.
package unnamed;

public final class AdFormat {
  public static final AdType defaultType = AdType.DEFAULT;
  public static final AdType CLIENT = AdType.CLIENT;
}
