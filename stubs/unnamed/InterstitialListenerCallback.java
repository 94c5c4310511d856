// Stand-in for the ad SDK's interstitial listener callback.
package unnamed;

public interface InterstitialListenerCallback {}
