// Stand-in for the ad SDK's listener told when the ad inspector closes.
package unnamed;

public interface AdInspectorClosedListener {
  void onAdInspectorClosed(AdErrorParcel error);
}
