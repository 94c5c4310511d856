// Stand-in for the ad SDK's ad settings.
package unnamed;

public final class AdSettings {}
