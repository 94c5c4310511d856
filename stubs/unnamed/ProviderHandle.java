// Stand-in for the ad SDK's provider handle.
package unnamed;

public interface ProviderHandle<T> {}
