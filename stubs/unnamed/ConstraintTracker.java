package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for WorkManager's ConstraintTracker, whose lock, listener set and state are private:
 * holds the state of one constraint and tells its listeners when it changes.
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = "ConstraintTracker";
    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    /** The state when tracking starts. */
    public abstract T getInitialState();

    /** Starts watching the system for changes. */
    public abstract void startTracking();

    /** Stops watching once no listener is left. */
    public abstract void stopTracking();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T state) {
        ArrayList<ConstraintListener<T>> snapshot;
        synchronized (lock) {
            if (currentState == state || (currentState != null && currentState.equals(state))) {
                return;
            }
            currentState = state;
            snapshot = new ArrayList<>(listeners);
        }
        // Listeners are called on the calling thread here, whereas WorkManager posts these calls
        // to its main-thread executor.
        for (ConstraintListener<T> listener : snapshot) {
            listener.onConstraintChanged(state);
        }
    }
}
