// Stand-in for the ad SDK's ad listener callback.
package unnamed;

public interface AdListenerCallback {}
