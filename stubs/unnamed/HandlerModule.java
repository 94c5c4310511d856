// Stand-in for the ad SDK's handler injection module.
package unnamed;

public final class HandlerModule {}
