// Stand-in for the ad SDK's builder of the signals message (TimestampMessage) that timing tasks fill.
package unnamed;

public final class TaskListener extends MessageBuilder<TimestampMessage, TaskListener> implements LiteMessageView {
    TaskListener() {
        super(TimestampMessage.getDefaultInstance());
    }
}
