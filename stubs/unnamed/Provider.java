// Stand-in for the ad SDK's injected provider of a value.
package unnamed;

public interface Provider<T> { T get(); }
