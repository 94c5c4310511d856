/*
 * Fills a shared timestamp message with seconds, nanos and an optional offset, read from an int
 * array returned by the reflected timestampMethod. Each run first sets seconds and nanos to -1
 * under the builder's lock. It then calls the method outside the lock and stores the results under
 * the lock again.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A task that reads three values through a reflected method and stores them in the message
 * being built.
 */
public final class TimestampRecordingTask extends AbstractTimingTask {
  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    synchronized (messageBuilder) {
      // Every setter is preceded by this check: a builder already marked built calls copyOnWrite
      // and clears isBuilt first.
      if (messageBuilder.isBuilt) {
        messageBuilder.copyOnWrite();
        messageBuilder.isBuilt = false;
      }
      TimestampMessage.setSeconds((TimestampMessage) messageBuilder.instance, -1L);
      if (messageBuilder.isBuilt) {
        messageBuilder.copyOnWrite();
        messageBuilder.isBuilt = false;
      }
      TimestampMessage.setNanos((TimestampMessage) messageBuilder.instance, -1L);
    }
    // Invoked with a null receiver, so timestampMethod must be static, and the returned array
    // needs at least three elements.
    int[] ts = (int[]) timestampMethod.invoke(null, taskContext.context);
    synchronized (messageBuilder) {
      if (messageBuilder.isBuilt) {
        messageBuilder.copyOnWrite();
        messageBuilder.isBuilt = false;
      }
      TimestampMessage.setSeconds((TimestampMessage) messageBuilder.instance, ts[0]);
      if (messageBuilder.isBuilt) {
        messageBuilder.copyOnWrite();
        messageBuilder.isBuilt = false;
      }
      TimestampMessage.setNanos((TimestampMessage) messageBuilder.instance, ts[1]);
      // Integer.MIN_VALUE marks a missing third value.
      if (ts[2] != Integer.MIN_VALUE) {
        if (messageBuilder.isBuilt) {
          messageBuilder.copyOnWrite();
          messageBuilder.isBuilt = false;
        }
        TimestampMessage.setOffset((TimestampMessage) messageBuilder.instance, ts[2]);
      }
    }
  }

  public TimestampRecordingTask(TaskContext context, TimestampMessageBuilder messageBuilder, int samplingRatePercent) {
    super(context, "", "", messageBuilder, samplingRatePercent, 5);
  }
}
