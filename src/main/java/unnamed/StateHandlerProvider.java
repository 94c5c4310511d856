/*
 * Supplier pairing the provided AdStateHandler with the shared background executor in a new
 * ListenerEntry on each call; the executor provider passed in is not kept.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class StateHandlerProvider implements Supplier {
  public final Provider<AdStateHandler> handlerProvider;

  public StateHandlerProvider(
      Provider<AdStateHandler> handlerProvider, Provider<Executor> executorProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    AdStateHandler handler = handlerProvider.get();
    AdExecutorService executor = AdExecutors.backgroundExecutor;
    Preconditions.checkNotNull(executor);
    return new ListenerEntry<>(handler, executor);
  }
}
