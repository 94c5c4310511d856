// Stand-in for the ad SDK's native ad listener callback.
package unnamed;

public interface NativeListenerCallback {}
