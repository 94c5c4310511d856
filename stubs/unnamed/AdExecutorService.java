// Stand-in for the ad SDK's background executor service: a cached thread pool.
package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdExecutorService extends ThreadPoolExecutor {
  public AdExecutorService() {
    super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
  }
}
