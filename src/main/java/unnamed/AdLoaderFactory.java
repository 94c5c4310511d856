/*
 * Supplier that builds a new MediationAdLoader on every get, taking the request context, executor,
 * adapter loader factory and listener factory from its four providers at that moment.
 */
package unnamed;

public final class AdLoaderFactory<AdT, AdapterT, ListenerT extends BaseAdListener> implements
    Supplier<MediationAdLoader<AdT, AdapterT, ListenerT>> {

  public final Provider<AdRequestContext> adRequestProvider;
  public final Provider<AdExecutorService> executorProvider;

  public final Provider<AdapterLoaderFactory<AdapterT, ListenerT>> adapterCacheProvider;
  public final Provider<MediationListenerFactory<AdT, AdapterT, ListenerT>> listenerProvider;

  public AdLoaderFactory(
      Provider<AdRequestContext> adRequestProvider,
      Provider<AdExecutorService> executorProvider,
      Provider<AdapterLoaderFactory<AdapterT, ListenerT>> adapterCacheProvider,
      Provider<MediationListenerFactory<AdT, AdapterT, ListenerT>> listenerProvider) {
    this.adRequestProvider = adRequestProvider;
    this.executorProvider = executorProvider;
    this.adapterCacheProvider = adapterCacheProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final MediationAdLoader<AdT, AdapterT, ListenerT> get() {
    // Providers are queried on each call, not at construction, so every loader gets whatever they
    // supply then; nothing is cached here and repeated calls give distinct loaders.
    return new MediationAdLoader<AdT, AdapterT, ListenerT>(
        adRequestProvider.get(),
        executorProvider.get(),
        adapterCacheProvider.get(),
        listenerProvider.get());
  }
}
