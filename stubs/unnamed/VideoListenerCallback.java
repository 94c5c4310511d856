// Stand-in for the ad SDK's video listener callback.
package unnamed;

public interface VideoListenerCallback {}
