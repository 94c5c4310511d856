package unnamed;

/**
 * An exception thrown by the system when it is in an invalid state.
 */
public final class InvalidStateException extends IllegalStateException {

  public InvalidStateException(ErrorCode errorCode) {
    super();
  }
}
