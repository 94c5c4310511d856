// Stand-in for the builder protobuf-lite generates for ConfigProto.
package unnamed;

public final class ConfigProtoBuilder extends MessageBuilder<ConfigProto, ConfigProtoBuilder> implements LiteMessageView {
    ConfigProtoBuilder() {
        super(ConfigProto.getDefaultInstance());
    }
}
