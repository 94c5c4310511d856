// Stand-in for the ad SDK's log sink.
package unnamed;

public interface LogSink {
  void record(int what, long elapsedMs, String detail, String extra, String value, String name);

  void recordDuration(int duration, long elapsedMs);
}
