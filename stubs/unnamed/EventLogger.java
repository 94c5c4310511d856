// Stand-in for the ad SDK's event logger.
package unnamed;

public interface EventLogger {
  void logEvent(int what, long startMillis, String name);

  void logDuration(int duration, long startMillis);
}
