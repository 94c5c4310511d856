/*
 * Abstract factory that builds an ad renderer from adapter config, request parameters and
 * listener.
 */
package unnamed;

public abstract class AdRendererFactory implements Factory<AdRenderer> {
  public abstract AdRendererBase createAdRenderer(
      AdapterConfig adapterConfig, RequestParams adRequestParams, AdListener adListener);
}
