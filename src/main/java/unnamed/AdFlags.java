/*
 * Defines four boolean flag definitions, each built through FlagDefinition.booleanFlag from the
 * same first argument 1, a colon-separated key and a default value.
 */
package unnamed;

/**
 * Typed {@link FlagDefinition} objects for Ad flags.
 */
public final class AdFlags {
  /**
   * Every flag is off unless overridden.
   */
  public static final FlagDefinition<Boolean> AD_KEY_ENABLED =
      FlagDefinition.booleanFlag(1, "gads:ad_key_enabled", false);
  /**
   * The keys share the gads prefix, and these flags add a second segment, adshield or omid, before
   * their own name.
   */
  public static final FlagDefinition<Boolean> ADSHIELD_INSTRUMENTATION_ENABLED =
      FlagDefinition.booleanFlag(1, "gads:adshield:enable_adshield_instrumentation", false);
  public static final FlagDefinition<Boolean> OMID_CREATIVE_TYPES =
      FlagDefinition.booleanFlag(1, "gads:omid:creative_types_enabled", false);
  public static final FlagDefinition<Boolean> OMID_SDK_LOADED_EVENT =
      FlagDefinition.booleanFlag(1, "gads:omid:sdk_loaded_event_enabled", false);
}
