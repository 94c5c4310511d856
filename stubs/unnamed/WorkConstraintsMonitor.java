package unnamed;

/**
 * Stands in for WorkManager's WorkConstraintsTracker: the callback of several constraint watchers;
 * a work spec's constraints are met when no watcher holding its id has a state that constrains it.
 */
public class WorkConstraintsMonitor implements ConstraintWatcher.Callback {
    public static final String TAG = "WorkConstraintsTracker";
    public final Object lock = new Object();
    public final WorkConstraintsCallback callback;
    private final ConstraintWatcher<?>[] watchers;

    public WorkConstraintsMonitor(WorkConstraintsCallback callback, ConstraintWatcher<?>... watchers) {
        this.callback = callback;
        this.watchers = watchers;
        for (ConstraintWatcher<?> watcher : watchers) {
            watcher.callback = this;
        }
    }

    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintWatcher<?> watcher : watchers) {
                if (constrains(watcher, workSpecId)) {
                    // WorkManager logs which controller constrains the work here; this stub
                    // doesn't.
                    return false;
                }
            }
            return true;
        }
    }

    private static <T> boolean constrains(ConstraintWatcher<T> watcher, String workSpecId) {
        T state = watcher.state;
        return state != null && watcher.isConstrained(state) && watcher.workSpecIds.contains(workSpecId);
    }
}
