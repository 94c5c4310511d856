// Stand-in for the ad SDK's listenable future: completed once, then it runs its listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class PendingResult<T> {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean done;
  private T value;
  private Throwable error;

  public final boolean set(T value) {
    return complete(value, null);
  }

  public final boolean setException(Throwable error) {
    return complete(null, error);
  }

  private boolean complete(T value, Throwable error) {
    List<Runnable> toRun;
    synchronized (this) {
      if (done) {
        return false;
      }
      done = true;
      this.value = value;
      this.error = error;
      toRun = new ArrayList<>(listeners);
      listeners.clear();
      notifyAll();
    }
    for (Runnable r : toRun) {
      r.run();
    }
    return true;
  }

  public final void addListener(Runnable listener, Executor executor) {
    Runnable task = () -> executor.execute(listener);
    synchronized (this) {
      if (!done) {
        listeners.add(task);
        return;
      }
    }
    task.run();
  }

  public final synchronized T get() throws InterruptedException, ExecutionException {
    while (!done) {
      wait();
    }
    if (error != null) {
      throw new ExecutionException(error);
    }
    return value;
  }

  /** Runs step with this value on executor into out; a step giving a PendingResult is followed. */
  @SuppressWarnings("unchecked")
  public final <O, F extends PendingResult<O>> F then(Function<Object, ?> step, Executor executor, F out) {
    addListener(() -> {
      try {
        Object result = step.apply(get());
        if (result instanceof PendingResult) {
          ((PendingResult<?>) result).then(x -> x, DirectRunner.INSTANCE, out);
        } else {
          out.set((O) result);
        }
      } catch (ExecutionException e) {
        out.setException(e.getCause());
      } catch (InterruptedException | RuntimeException e) {
        out.setException(e);
      }
    }, executor);
    return out;
  }
}
