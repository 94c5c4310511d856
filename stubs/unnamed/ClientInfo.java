// Stand-in for the ad SDK's client information.
package unnamed;

public final class ClientInfo {}
