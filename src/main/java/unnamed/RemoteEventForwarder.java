/*
 * Passes each event to a local delegate first, then, when a remote sender is present, makes two
 * separate remote calls, one for the event and one for its sendDuration. Each RemoteException is
 * logged and absorbed, so a failed event call still lets the duration call run.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteEventForwarder implements EventListener {

    public final RemoteEventSender remote;
    public final EventDelegate delegate;

    public RemoteEventForwarder(EventDelegate delegate, RemoteEventSender remote) {
        this.delegate = delegate;
        this.remote = remote;
    }

    @Override
    public final void onEvent(Event e) {
        delegate.onEvent(e);

        if (remote != null) {
            try {
                remote.sendEvent(e);
            } catch (RemoteException rex) {
                Logger.logError("#007 Could not call remote method.", rex);
            }
        }

        if (remote != null) {
            try {
                remote.sendDuration(e.sendDuration);
            } catch (RemoteException rex) {
                Logger.logError("#007 Could not call remote method.", rex);
            }
        }
    }
}
