// Stand-in for the ad SDK's client injection module.
package unnamed;

public final class ClientModule {}
