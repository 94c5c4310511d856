// Stand-in for a protobuf-lite generated message (ClientSignalsProto's nested signals; no field of it is read here).
package unnamed;

public final class SignalsDataProto extends LiteMessage<SignalsDataProto, SignalsDataProto.Builder> {
    private static final SignalsDataProto DEFAULT_INSTANCE = new SignalsDataProto();

    static {
        registerDefaultInstance(SignalsDataProto.class, DEFAULT_INSTANCE);
    }

    public static SignalsDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object extraArgument) {
        switch (method) {
            case 4: return new SignalsDataProto();
            case 5: return new Builder();
            case 6: return DEFAULT_INSTANCE;
            // Other codes give null; generated protobuf-lite code answers more requests and throws
            // UnsupportedOperationException on unknown ones.
            default: return null;
        }
    }

    static final class Builder extends MessageBuilder<SignalsDataProto, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
