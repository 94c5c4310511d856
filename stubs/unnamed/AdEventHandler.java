// Stand-in for the ad SDK's ad event handler.
package unnamed;

public interface AdEventHandler {}
