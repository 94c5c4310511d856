// Stand-in for the ad SDK's builder of the signals message (TimestampMessage) that timing tasks fill.
package unnamed;

public final class TimestampMessageBuilder extends MessageBuilder<TimestampMessage, TimestampMessageBuilder> implements LiteMessageView {
    TimestampMessageBuilder() {
        super(TimestampMessage.getDefaultInstance());
    }
}
