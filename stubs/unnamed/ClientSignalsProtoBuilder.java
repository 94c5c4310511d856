// Stand-in for the builder protobuf-lite generates for ClientSignalsProto.
package unnamed;

public final class ClientSignalsProtoBuilder extends MessageBuilder<ClientSignalsProto, ClientSignalsProtoBuilder> implements LiteMessageView {
    ClientSignalsProtoBuilder(SettingsBuilderToken token) {
        super(ClientSignalsProto.getDefaultInstance());
    }
}
