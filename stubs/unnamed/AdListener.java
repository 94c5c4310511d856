// Stand-in for the ad SDK's remote ad listener.
package unnamed;

import android.os.RemoteException;

public interface AdListener {
  void onAdFailedToLoad(AdError error) throws RemoteException;

  void onAdFailedToLoadDetails(int code, String message) throws RemoteException;

  void onAdFailedToLoadCode(int code) throws RemoteException;
}
