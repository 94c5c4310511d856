// Stand-in for the ad SDK's base of built ads.
package unnamed;

public interface AdBase {}
