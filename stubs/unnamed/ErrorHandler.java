// Stand-in for the ad SDK's handler of a failed ad load.
package unnamed;

public interface ErrorHandler<E, T> {
  void onError(AdErrorParcel error);
}
