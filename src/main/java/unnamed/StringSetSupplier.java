/*
 * Supplies the provider's string set, fetched anew on each get call, wrapped in a read-only view.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class StringSetSupplier implements Supplier {
  public final Provider<Set<String>> setProvider;

  public StringSetSupplier(Provider<Set<String>> setProvider) {
    this.setProvider = setProvider;
  }

  @Override
  public final Object get() {
    // The unmodifiableSet view blocks writes made through it but still reflects later changes to
    // the underlying set.
    return Collections.unmodifiableSet(setProvider.get());
  }
}
