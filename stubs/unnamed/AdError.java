// Stand-in for the ad SDK's ad error: code, message and domain.
package unnamed;

public class AdError {
  public final int code;
  public final String message;
  public final String domain;

  public AdError(int code, String message) {
    this(code, message, null);
  }

  public AdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }
}
