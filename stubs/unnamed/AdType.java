// Stand-in for the ad SDK's ad type.
package unnamed;

public enum AdType { DEFAULT, CLIENT }
