/*
 * Lite protobuf message that declares no fields, registered with its default instance at class
 * load and parsed through LiteMessage.parseMessage.
 */
package unnamed;

public final class ConfigProto extends LiteMessage<ConfigProto, ConfigProtoBuilder> implements LiteMessageView {
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        LiteMessage.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extraArgument) {
        // Codes are offset by one: 1 gives the initialization flag, 3 the message info, 4 a new
        // instance, 5 a new builder, 6 the default instance; 2 and others give null.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "\0\0", null);
        }
        if (op == 3) {
            return new ConfigProto();
        }
        if (op == 4) {
            return new ConfigProtoBuilder();
        }
        if (op != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ConfigProto parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
