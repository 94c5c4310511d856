/*
 * Each get wraps the provider's current ClientInfo in a new AdWrapper tagged AdFormat.CLIENT.
 */
package unnamed;

public final class ClientProvider implements Supplier {
  public final Provider<ClientInfo> clientProvider;

  @Override
  public final Object get() {
    return new AdWrapper<>(clientProvider.get(), AdFormat.CLIENT);
  }

  public ClientProvider(
      ClientModule module, Provider<ClientInfo> clientProvider) {
    this.clientProvider = clientProvider;
  }
}
