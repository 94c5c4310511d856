// Stand-in for the ad SDK's signal task: finds its method through the context, then lets the
// subclass call it and store the values in the builder it fills.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class AbstractTimingTask implements Callable<Void> {
    protected final TaskContext taskContext;
    protected final MessageBuilder messageBuilder;
    private final String className;
    private final String methodName;
    protected Method timestampMethod;

    protected AbstractTimingTask(TaskContext context, String className, String methodName, TimestampMessageBuilder messageBuilder, int samplingRatePercent, int eventId) {
        this.taskContext = context;
        this.className = className;
        this.methodName = methodName;
        this.messageBuilder = messageBuilder;
    }

    protected abstract void execute() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Void call() throws Exception {
        timestampMethod = taskContext.getMethod(className, methodName);
        if (timestampMethod != null) {
            execute();
        }
        return null;
    }
}
