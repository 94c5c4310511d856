package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for WorkManager's ConstraintTracker, whose lock, listener set and state are private:
 * holds the state of one constraint and tells its listeners when it changes.
 */
public abstract class ConstraintTracker<T> {
    public static final String f = "ConstraintTracker";
    public final Object c = new Object();
    public final Set<ConstraintListener<T>> d = new LinkedHashSet<>();
    public T e;

    /** The state when tracking starts. */
    public abstract T a();

    /** Starts watching the system for changes. */
    public abstract void d();

    /** Stops watching once no listener is left. */
    public abstract void stopTracking();

    public void b(ConstraintListener<T> listener) {
        synchronized (c) {
            if (d.remove(listener) && d.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T state) {
        ArrayList<ConstraintListener<T>> listeners;
        synchronized (c) {
            if (e == state || (e != null && e.equals(state))) {
                return;
            }
            e = state;
            listeners = new ArrayList<>(d);
        }
        for (ConstraintListener<T> listener : listeners) {
            listener.a(state);
        }
    }
}
