// Stand-in for the ad SDK's ad loader listener.
package unnamed;

public interface AdLoaderListener {}
