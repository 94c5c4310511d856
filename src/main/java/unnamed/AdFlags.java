package unnamed;

/**
 * Typed {@link Flag} objects for Ad flags.
 */
public final class AdFlags {
  /**
   * Both flags are off unless overridden.
   */
  public static final FlagDefinition<Boolean> adKeyEnabled =
      FlagDefinition.booleanFlag(1, "gads:ad_key_enabled", false);
  public static final FlagDefinition<Boolean> adShieldInstrumentationEnabled =
      FlagDefinition.booleanFlag(1, "gads:adshield:enable_adshield_instrumentation", false);
  public static final FlagDefinition<Boolean> OMID_CREATIVE_TYPES =
      FlagDefinition.booleanFlag(1, "gads:omid:creative_types_enabled", false);
  public static final FlagDefinition<Boolean> OMID_SDK_LOADED_EVENT =
      FlagDefinition.booleanFlag(1, "gads:omid:sdk_loaded_event_enabled", false);
}
