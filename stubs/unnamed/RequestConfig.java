// Stand-in for the ad SDK's request configuration.
package unnamed;

public final class RequestConfig {}
