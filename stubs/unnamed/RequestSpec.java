// Stand-in for the ad SDK's ad request spec.
package unnamed;

public final class RequestSpec {}
