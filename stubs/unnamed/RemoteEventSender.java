// Stand-in for the ad SDK's remote receiver of ad events.
package unnamed;

import android.os.RemoteException;

public interface RemoteEventSender {
  void sendEvent(Event event) throws RemoteException;

  void sendDuration(long duration) throws RemoteException;
}
