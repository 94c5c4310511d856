package unnamed;

/**
 * Typed {@link Flag} objects for Ad flags.
 */
public final class AdFlags {
  /**
   * Both flags are off unless overridden.
   */
  public static final Flag<Boolean> adKeyEnabled =
      Flag.a("gads:ad_key_enabled", false);
  public static final Flag<Boolean> adShieldInstrumentationEnabled =
      Flag.a("gads:adshield:enable_adshield_instrumentation", false);
}
