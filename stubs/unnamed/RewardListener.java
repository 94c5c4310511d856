// Stand-in for the ad SDK's reward listener.
package unnamed;

public interface RewardListener {}
