// Stand-in for the ad SDK's map provider: a map of the values of its providers.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProvider<K, V> implements Provider<Map<K, V>> {
  private final Map<K, Provider<V>> providers;

  public MapProvider(Map<K, Provider<V>> providers) {
    this.providers = providers;
  }

  @Override
  public Map<K, V> get() {
    Map<K, V> map = new LinkedHashMap<>();
    for (Map.Entry<K, Provider<V>> e : providers.entrySet()) {
      map.put(e.getKey(), e.getValue().get());
    }
    return Collections.unmodifiableMap(map);
  }
}
