// Stand-in for the ad SDK's ad slot.
package unnamed;

public final class AdSlot {}
