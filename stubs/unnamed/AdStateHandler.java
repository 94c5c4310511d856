// Stand-in for the ad SDK's ad state handler.
package unnamed;

public interface AdStateHandler {}
