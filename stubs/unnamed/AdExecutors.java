// Stand-in for the ad SDK's shared executors: the main thread and a background pool.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdExecutors {
  public static final Executor mainExecutor = task -> new Handler(Looper.getMainLooper()).post(task);
  public static final AdExecutorService backgroundExecutor = new AdExecutorService();
}
