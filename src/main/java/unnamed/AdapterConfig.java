/*
 * Bundles a request config, a server ad config and an adapter class name, using a fixed default
 * class when null is given.
 */
package unnamed;

public final class AdapterConfig {

  public final RequestConfig requestConfig;
  public final ServerAdConfig adConfig;
  public final String adapterClassName;

  public AdapterConfig(RequestConfig requestConfig, ServerAdConfig adConfig, String adapterClassName) {
    this.requestConfig = requestConfig;
    this.adConfig = adConfig;
    this.adapterClassName = adapterClassName == null ? DEFAULT_ADAPTER : adapterClassName;
  }


  /**
   * Applies only to null; an empty string is kept as passed.
   */
  private static final String DEFAULT_ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";
}
