// Stand-in for the ad SDK's adapter information.
package unnamed;

public final class AdapterInfo {}
