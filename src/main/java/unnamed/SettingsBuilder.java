package unnamed;

public final class SettingsBuilder extends ValueHolder<Settings, SettingsBuilder>
    implements ProtoMessageOrBuilder {
  public SettingsBuilder() {
    super(Settings.getDefaultInstance());
  }

  /**
   * The token is ignored; both constructors start from the default Settings instance.
   */
  public SettingsBuilder(SettingsBuilderToken token) {
    super(Settings.getDefaultInstance());
  }
}
