// Stand-in for the ad SDK's holder of a value passed between loading steps.
package unnamed;

public final class ResultHolder<T> {
  public T value;
}
