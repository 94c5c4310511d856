// Stand-in for the builder protobuf-lite generates for TrackingConfig.
package unnamed;

public final class TrackingConfigBuilder extends MessageBuilder<TrackingConfig, TrackingConfigBuilder> implements LiteMessageView {
    TrackingConfigBuilder() {
        super(TrackingConfig.getDefaultInstance());
    }
}
