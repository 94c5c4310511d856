// Stand-in for the ad SDK's service injection module.
package unnamed;

public final class ServiceModule {}
