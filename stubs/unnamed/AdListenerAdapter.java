// Stand-in for the ad SDK's listener an ad builder reports to.
package unnamed;

public class AdListenerAdapter {}
