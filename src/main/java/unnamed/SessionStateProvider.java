package unnamed;

import java.util.Map;

public final class SessionStateProvider implements ValueProvider {
  public final ProviderRef<Map<String, NamedProvider<AdapterConfig2>>> pageProviders;
  public final ProviderRef<Map<String, NamedProvider<AdapterInfo>>> adapterProviders;
  public final ProviderRef<Map<String, ProviderHandle<AdapterInfo>>> adapterLoaders;
  public final ProviderRef<ProviderList<EventConfig>> eventProvider;
  public final ProviderRef<ClockSource> clockProvider;

  @Override
  public final Object get() {
    return new SessionState(((MapProvider) pageProviders).get(),
        ((MapProvider) adapterProviders).get(), ((MapProvider) adapterLoaders).get(),
        eventProvider, ((ClockSourceProvider) clockProvider).resolve());
  }

  public SessionStateProvider(ProviderRef<Map<String, NamedProvider<AdapterConfig2>>> pageProviders,
      ProviderRef<Map<String, NamedProvider<AdapterInfo>>> adapterProviders,
      ProviderRef<Map<String, ProviderHandle<AdapterInfo>>> adapterLoaders,
      ProviderRef<ProviderList<EventConfig>> eventProvider, ProviderRef<ClockSource> clockProvider) {
    this.pageProviders = pageProviders;
    this.adapterProviders = adapterProviders;
    this.adapterLoaders = adapterLoaders;
    this.eventProvider = eventProvider;
    this.clockProvider = clockProvider;
  }
}
