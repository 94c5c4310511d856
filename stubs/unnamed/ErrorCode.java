// Stand-in for the ad SDK's error code.
package unnamed;

public final class ErrorCode {}
