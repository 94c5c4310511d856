// Stand-in for the ad SDK's adapter page configuration.
package unnamed;

public final class AdapterPageConfig {}
