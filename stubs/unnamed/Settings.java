// Stand-in for a protobuf-lite generated message (built by SettingsBuilder; no field of it is read here).
package unnamed;

public final class Settings extends LiteMessage<Settings, SettingsBuilder> {
    private static final Settings DEFAULT_INSTANCE = new Settings();

    static {
        registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 4: return new Settings();
            case 5: return new SettingsBuilder();
            case 6: return DEFAULT_INSTANCE;
            // Protobuf-lite answers every other request; here, null.
            default: return null;
        }
    }
}
