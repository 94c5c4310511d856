/*
 * Reports a mediation load failure by logging the wrapped adapter's class name with the error's
 * code, message and domain. It then tells the listener three times: with the full error, with the
 * code and message, and with the code alone.
 */
package unnamed;

import android.os.RemoteException;

public final class MediationErrorListener implements ErrorHandler<AdError, Object> {
  public final MediationAdapter adapter;
  public final AdListener listener;

  @Override
  public final void onError(AdErrorParcel error) {
    try {
      String className = adapter.wrapped.getClass().getCanonicalName();
      int errorCode = error.errorCode;
      String errorMessage = error.errorMessage;
      String errorDomain = error.errorDomain;
      Logger.log(className + "failed to load mediation ad: ErrorCode = " + errorCode
          + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + errorDomain);
      listener.onAdFailedToLoad(error.toAdError());

      listener.onAdFailedToLoadDetails(error.errorCode, error.errorMessage);

      listener.onAdFailedToLoadCode(error.errorCode);
    } catch (RemoteException e) {
      Logger.logError("", e);
    }
  }

  public MediationErrorListener(MediationAdapter adapter, AdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }
}
