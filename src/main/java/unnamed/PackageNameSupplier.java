/*
 * Supplies the package name from the provider's config on each get call, and fails when that name
 * is null.
 */
package unnamed;

public final class PackageNameSupplier implements Supplier<String> {
  public final Provider<ConfigHolder> provider;

  public PackageNameSupplier(ContextHolder contextHolder, Provider<ConfigHolder> provider) {
    this.provider = provider;
  }

  @Override
  public final String get() {
    // The provider is queried on every call rather than cached here.
    String packageName = provider.get().config.packageName;
    Preconditions.checkNotNull(packageName);
    return packageName;
  }
}
