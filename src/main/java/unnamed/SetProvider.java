/*
 * Supplier returning a one-element set that pairs the provided AdEventHandler with the main
 * executor; the module argument is not kept.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetProvider implements Supplier {
  public final Provider<AdEventHandler> provider;

  public SetProvider(HandlerModule module, Provider<AdEventHandler> provider) {
    this.provider = provider;
  }


  @Override
  public final Object get() {
    AdEventHandler handler = provider.get();
    // A new set and entry are built on each call.
    Set set =
    Collections.singleton(new ListenerEntry<>(handler, AdExecutors.mainExecutor));
    Preconditions.checkNotNull(set);
    return set;
  }
}
