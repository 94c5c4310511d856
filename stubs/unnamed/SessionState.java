// Stand-in for the ad SDK's session state.
package unnamed;

import java.util.Map;

public final class SessionState {
  public final Map<String, NamedProvider<AdapterPageConfig>> pages;
  public final Map<String, NamedProvider<AdapterInfo>> adapters;
  public final Map<String, ProviderHandle<AdapterInfo>> loaders;
  public final Provider<ProviderList<EventConfig>> events;
  public final ClockSource clock;

  public SessionState(Map<String, NamedProvider<AdapterPageConfig>> pages,
      Map<String, NamedProvider<AdapterInfo>> adapters, Map<String, ProviderHandle<AdapterInfo>> loaders,
      Provider<ProviderList<EventConfig>> events, ClockSource clock) {
    this.pages = pages;
    this.adapters = adapters;
    this.loaders = loaders;
    this.events = events;
    this.clock = clock;
  }
}
