// Stand-in for the ad SDK's injected factory.
package unnamed;

public interface Factory<T> {}
