package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A task that reads three values through a reflected method and stores them in the message
 * being built.
 */
public final class TimestampRecordingTask extends AbstractTimingTask {
  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    synchronized (holder) {
      MessageBuilder builder = this.holder;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      TimestampMessage.setSeconds((TimestampMessage) builder.instance, -1L);
      MessageBuilder builder1 = this.holder;
      if (builder1.isBuilt) {
        builder1.copyOnWrite();
        builder1.isBuilt = false;
      }
      TimestampMessage.setNanos((TimestampMessage) builder1.instance, -1L);
    }
    int[] ts = (int[]) timestampMethod.invoke(null, taskContext.context);
    synchronized (holder) {
      MessageBuilder builder2 = this.holder;
      if (builder2.isBuilt) {
        builder2.copyOnWrite();
        builder2.isBuilt = false;
      }
      TimestampMessage.setSeconds((TimestampMessage) builder2.instance, ts[0]);
      MessageBuilder builder3 = this.holder;
      if (builder3.isBuilt) {
        builder3.copyOnWrite();
        builder3.isBuilt = false;
      }
      TimestampMessage.setNanos((TimestampMessage) builder3.instance, ts[1]);
      // Integer.MIN_VALUE marks a missing third value.
      if (ts[2] != Integer.MIN_VALUE) {
        MessageBuilder builder4 = this.holder;
        if (builder4.isBuilt) {
          builder4.copyOnWrite();
          builder4.isBuilt = false;
        }
        TimestampMessage.setOffset((TimestampMessage) builder4.instance, ts[2]);
      }
    }
  }

  public TimestampRecordingTask(TaskContext context, TaskListener target, int samplingRatePercent) {
    super(context, "", "", target, samplingRatePercent, 5);
  }
}
