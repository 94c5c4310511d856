// Stand-in for the SDK's app configuration.
package unnamed;

public final class AppConfig {
  public final String packageName;

  public AppConfig(String packageName) {
    this.packageName = packageName;
  }
}
