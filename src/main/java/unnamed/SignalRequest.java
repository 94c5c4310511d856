package unnamed;

import android.os.Bundle;

/**
 * Holds the key of a requested signal. The {@link Bundle} passed in is not kept.
 */
public final class SignalRequest {
  public final String signalKey;

  public SignalRequest(String signalKey, Bundle unused) {
    this.signalKey = signalKey;
  }
}
