// Stand-in for the ad SDK's gesture controller: keeps the gesture an ad asked for.
package unnamed;

public final class GestureController {
  public GestureType gesture = GestureType.NONE;
  public boolean setByAd;

  public void setGesture(GestureType gesture, boolean setByAd) {
    this.gesture = gesture;
    this.setByAd = setByAd;
  }
}
