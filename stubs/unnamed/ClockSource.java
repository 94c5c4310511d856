// Stand-in for the ad SDK's clock.
package unnamed;

public final class ClockSource {}
