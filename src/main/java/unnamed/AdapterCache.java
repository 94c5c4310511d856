/*
 * Hands out one AdapterLoader per adapter class name, creating the adapter through AdapterFactory
 * on first request and returning the same loader for later requests.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/** A caching implementation of {@link AdapterLoaderFactory}. */
public final class AdapterCache implements AdapterLoaderFactory<MediationAdapter, AdapterEventListener> {
  public final AdapterFactory adapterFactory;

  @GuardedBy("this")
  public final Map<String, AdapterLoader<MediationAdapter, AdapterEventListener>> adapters = new HashMap<>();

  public AdapterCache(AdapterFactory adapterFactory) {
    this.adapterFactory = adapterFactory;
  }

  @Override
  public final AdapterLoader<MediationAdapter, AdapterEventListener> getAdapter(String className, JSONObject config)
      throws AdapterException {
    // Lookup, creation and insert share one lock, so two threads asking for the same name cannot
    // both create an adapter.
    synchronized (this) {
      AdapterLoader<MediationAdapter, AdapterEventListener> loader = adapters.get(className);
      if (loader != null) {
        return loader;
      }

      // If create throws, nothing is stored and a later call retries; config passed for an already
      // cached name is ignored.
      MediationAdapter adapter = adapterFactory.create(className, config);
      loader = new AdapterLoader<>(adapter, new AdapterEventListener(), className);
      adapters.put(className, loader);
      return loader;
    }
  }
}
