// Stand-in for the ad SDK's server-side ad configuration (the fields the trackers read).
package unnamed;

public final class ServerAdConfig {
  public boolean omidEnabled;
  public MediaType mediaType = new MediaType(0);
  public int impressionMode;
  public String omidExtras;

  /** The ad's media type code (1 video, 2 native). */
  public static final class MediaType {
    private final int code;

    public MediaType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }
}
