// Stand-in for the ad SDK's injected supplier (factory) of a value.
package unnamed;

public interface Supplier<T> { T get(); }
