/*
 * Lite protobuf message holding an int of flag bits and one nested SignalsDataProto, registered
 * with its shared default instance when the class loads. The base class drives creation, building
 * and parsing through dynamicMethod, while the static mutators take the instance to change as
 * their first argument.
 */
package unnamed;

public final class ClientSignalsProto extends LiteMessage<ClientSignalsProto, ClientSignalsProtoBuilder> implements LiteMessageView {
    private int bitField;
    private SignalsDataProto nested;

    private static final ClientSignalsProto DEFAULT_INSTANCE = new ClientSignalsProto();

    static {
        LiteMessage.registerDefaultInstance(ClientSignalsProto.class, DEFAULT_INSTANCE);
    }

    public static ClientSignalsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extraArgument) {
        // Codes are shifted down by one: 1 returns the initialization flag 1, 3 the message info,
        // 4 a new instance, 5 a new builder and 6 the default instance; 2 and any other code yield
        // null.
        int op = method - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (op == 3) {
            return new ClientSignalsProto();
        }
        if (op == 4) {
            return new ClientSignalsProtoBuilder(null);
        }
        if (op != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final int getFlags() {
        return this.bitField;
    }

    public static void clearFlags(ClientSignalsProto clientSignalsProto) {
        clientSignalsProto.bitField = 0;
    }

    public final SignalsDataProto getNested() {
        SignalsDataProto value = this.nested;
        // An unset nested field reads as SignalsDataProto's default instance, never null.
        return value == null ? SignalsDataProto.getDefaultInstance() : value;
    }

    public static void setNested(ClientSignalsProto clientSignalsProto, SignalsDataProto value) {
        // getClass() throws NullPointerException on a null value, so null is never stored.
        value.getClass();
        clientSignalsProto.nested = value;
    }

    public static ClientSignalsProto parseFrom(ProtoBytes bytes, ProtoExtensionRegistry registry) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ClientSignalsProtoBuilder newBuilder() {
        return (ClientSignalsProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
