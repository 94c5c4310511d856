/*
 * Builds a new SessionState on each get from five injected providers. The page map, adapter map,
 * loader map and clock are resolved at that moment. The event provider itself is passed in
 * unresolved, so the event list is not fetched here.
 */
package unnamed;

import java.util.Map;

public final class SessionStateProvider implements Supplier {
  public final Provider<Map<String, NamedProvider<AdapterPageConfig>>> pageProviders;
  public final Provider<Map<String, NamedProvider<AdapterInfo>>> adapterProviders;
  public final Provider<Map<String, ProviderHandle<AdapterInfo>>> adapterLoaders;
  public final Provider<ProviderList<EventConfig>> eventProvider;
  public final Provider<ClockSource> clockProvider;

  @Override
  public final Object get() {
    return new SessionState(pageProviders.get(), adapterProviders.get(), adapterLoaders.get(),
        eventProvider, clockProvider.get());
  }

  /**
   * Only stores the providers; none is called until get.
   */
  public SessionStateProvider(Provider<Map<String, NamedProvider<AdapterPageConfig>>> pageProviders,
      Provider<Map<String, NamedProvider<AdapterInfo>>> adapterProviders,
      Provider<Map<String, ProviderHandle<AdapterInfo>>> adapterLoaders,
      Provider<ProviderList<EventConfig>> eventProvider, Provider<ClockSource> clockProvider) {
    this.pageProviders = pageProviders;
    this.adapterProviders = adapterProviders;
    this.adapterLoaders = adapterLoaders;
    this.eventProvider = eventProvider;
    this.clockProvider = clockProvider;
  }
}
