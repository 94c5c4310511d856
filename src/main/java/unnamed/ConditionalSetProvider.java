/*
 * Supplies a set holding at most one AdWrapper. The set is empty when the JSON provider yields
 * null; otherwise it holds one wrapper pairing the current AdSettings with AdFormat's default
 * type.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ConditionalSetProvider implements Supplier {
  public final Provider<AdSettings> settingsProvider;
  public final Provider<JSONObject> jsonProvider;

  public ConditionalSetProvider(
      Provider<AdSettings> settingsProvider,
      Provider<Executor> executorProvider,
      Provider<JSONObject> jsonProvider) {
    this.settingsProvider = settingsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    AdSettings settings = settingsProvider.get();
    AdType type = AdFormat.defaultType;
    // The default type is checked before the JSON, so a missing default fails even when the result
    // would be empty.
    Preconditions.checkNotNull(type);
    Set<AdWrapper<?>> result;
    // Only whether the JSON is null matters here; its content is never read.
    if (jsonProvider.get() == null) {
      result = Collections.emptySet();
    } else {
      result = Collections.singleton(new AdWrapper<>(settings, type));
    }
    Preconditions.checkNotNull(result);
    return result;
  }
}
