// Stand-in for the ad SDK's mediation ad loader: holds what it loads with (it never loads an ad).
package unnamed;

public final class MediationAdLoader<AdT, AdapterT, ListenerT> {
  public final AdRequestContext requestContext;
  public final AdExecutorService executor;
  public final AdapterLoaderFactory<AdapterT, ListenerT> adapters;
  public final MediationListenerFactory<AdT, AdapterT, ListenerT> listeners;

  public MediationAdLoader(AdRequestContext requestContext, AdExecutorService executor,
      AdapterLoaderFactory<AdapterT, ListenerT> adapters,
      MediationListenerFactory<AdT, AdapterT, ListenerT> listeners) {
    this.requestContext = requestContext;
    this.executor = executor;
    this.adapters = adapters;
    this.listeners = listeners;
  }
}
