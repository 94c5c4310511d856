// Stand-in for the ad SDK's value tagged with its ad type.
package unnamed;

public final class AdWrapper<T> {
  public final T value;
  public final AdType type;

  public AdWrapper(T value, AdType type) {
    this.value = value;
    this.type = type;
  }
}
