// Stand-in for the ad SDK's list of providers.
package unnamed;

public interface ProviderList<T> {}
