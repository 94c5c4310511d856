// Stand-in for the ad SDK's base listener of mediation ads.
package unnamed;

public interface BaseAdListener {}
