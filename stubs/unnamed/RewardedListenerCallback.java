// Stand-in for the ad SDK's rewarded ad listener callback.
package unnamed;

public interface RewardedListenerCallback {}
