// Stand-in for the ad SDK's host of a paused ad task.
package unnamed;

public interface HostActivity {
  void flushPending();

  void releaseResources();

  void onPause();
}
