/*
 * Holds an optional config message and two byte fields, id and token, in a lite message with one
 * shared default instance registered when the class loads.
 */
package unnamed;

/**
 * Container for tracking configuration data.
 */
public final class TrackingConfig extends
    LiteMessage<TrackingConfig, TrackingConfigBuilder>
    implements LiteMessageView {
  public static TrackingConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static TrackingConfig parseFrom(ProtoBytes data, ProtoExtensionRegistry extensionRegistry)
      {
    return LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * A missing config reads as ConfigMessage's default instance, never null.
   */
  public final ConfigMessage getConfig() {
    ConfigMessage config = this.config;

    return config == null ? ConfigMessage.getDefaultInstance(): config;
  }
  private ConfigMessage config;
  private int bitField;

  /**
   * token starts as the same empty bytes as id.
   */
  private ProtoBytes id = ProtoBytes.EMPTY;
  private ProtoBytes token = id;

  public final ProtoBytes getId() {
    return id;
  }
  public final ProtoBytes getToken() {
    return token;
  }
  @Override
  public final Object dynamicMethod(int methodId, Object input, Object extra) {
    // methodId is shifted down by one and dispatched: 1 gives the byte 1, 3 the message info, 4 a
    // new message, 5 a new builder and 6 the default instance, while anything else gives null.
    int ordinal = methodId - 1;
    if (ordinal != 0) {
      if (ordinal != 2) {
        if (ordinal != 3) {
          if (ordinal != 4) {
            if (ordinal != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new TrackingConfigBuilder();
        }
        return new TrackingConfig();
      }
      return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "",
          ""});
    }
    return (byte) 1;
  }

  private static final TrackingConfig DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TrackingConfig();
    LiteMessage.registerDefaultInstance(TrackingConfig.class, DEFAULT_INSTANCE);
  }
}
