// Stand-in for the ad SDK's direct executor: runs a task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public enum DirectRunner implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable task) {
    task.run();
  }
}
