// Stand-in for the ad SDK's built ad.
package unnamed;

public interface AdBuilderBase<AdT> {
  AdResult getAdResult();
}
