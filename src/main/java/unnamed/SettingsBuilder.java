/*
 * Builder for Settings messages; both constructors start from the default instance and ignore the
 * token.
 */
package unnamed;

public final class SettingsBuilder extends MessageBuilder<Settings, SettingsBuilder>
    implements LiteMessageView {
  public SettingsBuilder() {
    super(Settings.getDefaultInstance());
  }

  public SettingsBuilder(SettingsBuilderToken token) {
    super(Settings.getDefaultInstance());
  }
}
