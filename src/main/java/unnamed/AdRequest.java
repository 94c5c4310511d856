package unnamed;

import javax.annotation.Nullable;

/**
 * A request for an ad, with an optional ad size.
 */
public final class AdRequest {
  public final RequestSpec spec;
  @Nullable public final AdSizeSpec adSize;
  public boolean flushOnPause;
  @Nullable public AdapterConfig config;

  public AdRequest(RequestSpec spec, @Nullable AdSizeSpec adSize) {
    this.spec = spec;
    this.adSize = adSize;
  }
}
