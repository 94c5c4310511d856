package unnamed;

public final class TimedEventLogger implements EventLogger {
    public final LogSink logger;

    public TimedEventLogger(LogSink logger) {
        this.logger = logger;
    }

    @Override
    public final void logEvent(int what, long send, String name) {
        // The second argument is elapsed milliseconds since send, not a timestamp.
        logger.record(what, System.currentTimeMillis() - send, null, null, null, name);
    }

    @Override
    public final void logDuration(int duration, long send) {
        // The elapsed time is measured from send to now, in milliseconds.
        logger.recordDuration(duration, System.currentTimeMillis() - send);
    }
}
