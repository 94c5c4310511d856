package unnamed;

public final class ClientProvider implements ValueProvider {
  public final ProviderRef<ClientInfo> clientProvider;

  @Override
  public final Object get() {
    ClientInfo info = clientProvider.get();
    return new AdWrapper<>(info, AdFormat.CLIENT);
  }

  public ClientProvider(
      ClientModule module, ProviderRef<ClientInfo> clientProvider) {
    this.clientProvider = clientProvider;
  }
}
