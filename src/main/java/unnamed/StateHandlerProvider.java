package unnamed;

import java.util.concurrent.Executor;

public final class StateHandlerProvider implements Supplier {
  public final Provider<AdStateHandler> trRequirementsProvider;

  public StateHandlerProvider(
      Provider<AdStateHandler> trRequirementsProvider, Provider<Executor> executorProvider) {
    this.trRequirementsProvider = trRequirementsProvider;
  }

  @Override
  public final Object get() {
    AdStateHandler handler = trRequirementsProvider.get();
    AdExecutorService executor = AdExecutors.backgroundExecutor;
    Preconditions.checkNotNull(executor);
    return new ListenerEntry<>(handler, executor);
  }
}
