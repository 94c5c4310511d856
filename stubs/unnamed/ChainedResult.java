// Stand-in for the ad SDK's fluent future, the start of a chain of steps.
package unnamed;

public final class ChainedResult<T> extends PendingResult<T> {
  public static ChainedResult<Object> from(PendingResult<?> result) {
    return result.then(x -> x, DirectRunner.INSTANCE, new ChainedResult<>());
  }
}
