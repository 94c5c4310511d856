// Stand-in for the ad SDK's future helpers used while loading an ad.
package unnamed;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ResultChains {
  public static PendingResult<Object> chain(PendingResult<?> start, LoadStep step, Executor executor) {
    return start.then(step, executor, new PendingResult<>());
  }

  public static PendingResult<Object> mapResult(PendingResult<?> result, ResultMapper mapper, Executor executor) {
    return result.then(mapper, executor, new PendingResult<>());
  }

  public static Size toSize(AdSizeSpec spec) {
    return new Size(spec.width, spec.height);
  }
}
