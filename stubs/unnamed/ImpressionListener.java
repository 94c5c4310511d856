// Stand-in for the ad SDK's impression listener.
package unnamed;

public interface ImpressionListener { void onAdImpression(); }
