// Stand-in for a protobuf-lite generated message (TrackingConfig's config; no field of it is read here).
package unnamed;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessage.Builder> {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 4: return new ConfigMessage();
            case 5: return new Builder();
            case 6: return DEFAULT_INSTANCE;
            // Is-initialized and message-info calls give null here, unlike protobuf-generated
            // code, which answers both.
            default: return null;
        }
    }

    static final class Builder extends MessageBuilder<ConfigMessage, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
