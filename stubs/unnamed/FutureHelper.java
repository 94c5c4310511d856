// Stand-in for the ad SDK's future helpers used by processing tasks.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureHelper {
  public static <T> Completable<T> just(T value) {
    Completable<T> result = new Completable<>();
    result.set(value);
    return result;
  }

  public static <T> Completable<T> transform(PendingResult<?> input, Function<Object, ?> step, Executor executor) {
    return input.then(step, executor, new Completable<T>());
  }
}
