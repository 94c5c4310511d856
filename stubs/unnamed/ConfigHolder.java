// Stand-in for the SDK's holder of the app configuration.
package unnamed;

public final class ConfigHolder {
  public final AppConfig config;

  public ConfigHolder(AppConfig config) {
    this.config = config;
  }
}
