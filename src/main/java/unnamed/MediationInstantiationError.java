package unnamed;

/**
 * Error reported when a mediation adapter class cannot be instantiated.
 */
public final class MediationInstantiationError extends AdError {
  /**
   * Always reports code 3 with the same fixed message.
   */
  public MediationInstantiationError() {
    super(3, "Unable to instantiate mediation adapter class.");
  }
}
