// Stand-in for the ad SDK's request factory.
package unnamed;

public final class RequestFactory {}
