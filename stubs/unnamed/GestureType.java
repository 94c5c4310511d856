// Stand-in for the ad SDK's gesture type.
package unnamed;

public enum GestureType { SHAKE, FLICK, NONE }
