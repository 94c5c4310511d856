// Stand-in for a protobuf-lite generated message (the ad signals a TimestampRecordingTask fills).
package unnamed;

public final class TimestampMessage extends LiteMessage<TimestampMessage, TimestampMessageBuilder> {
    private static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    long seconds;
    long nanos;
    long offset;

    static {
        registerDefaultInstance(TimestampMessage.class, DEFAULT_INSTANCE);
    }

    public static TimestampMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 4: return new TimestampMessage();
            case 5: return new TimestampMessageBuilder();
            case 6: return DEFAULT_INSTANCE;
            // Unhandled codes give null here; generated protobuf-lite code throws
            // UnsupportedOperationException for a request it does not handle.
            default: return null;
        }
    }

    static void setSeconds(TimestampMessage message, long value) {
        message.seconds = value;
    }

    static void setNanos(TimestampMessage message, long value) {
        message.nanos = value;
    }

    static void setOffset(TimestampMessage message, long value) {
        message.offset = value;
    }
}
