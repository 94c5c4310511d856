// Stand-in for the ad SDK's built ad.
package unnamed;

public interface BuiltAd<AdT> {
  AdResult getAdResult();
}
