// Stand-in for the ad SDK's exception of an adapter that can't be created.
package unnamed;

public final class AdapterException extends Exception {
  public AdapterException(String message, Throwable cause) {
    super(message, cause);
  }
}
