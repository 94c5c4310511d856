package unnamed;

public final class TimedEventLogger implements EventLogger {
    public final LogSink logger;

    public TimedEventLogger(LogSink logger) {
        this.logger = logger;
    }

    @Override
    public final void logEvent(int what, long startMillis, String name) {
        // The second argument is elapsed milliseconds since startMillis, not a timestamp.
        logger.record(what, System.currentTimeMillis() - startMillis, null, null, null, name);
    }

    @Override
    public final void logDuration(int duration, long startMillis) {
        // The elapsed time is measured from startMillis to now, in milliseconds.
        logger.recordDuration(duration, System.currentTimeMillis() - startMillis);
    }
}
