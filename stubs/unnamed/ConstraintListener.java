package unnamed;

/** Stands in for WorkManager's ConstraintTracker listener: told each new tracked state. */
public interface ConstraintListener<T> {
    void onConstraintChanged(T state);
}
