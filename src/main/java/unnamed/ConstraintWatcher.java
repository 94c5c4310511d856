/*
 * Tracks which work specs this watcher's constraint applies to, and registers with the shared
 * ConstraintTracker while there are any. Each state the tracker pushes becomes a met or not-met
 * report sent through a WorkConstraintsMonitor. replace rebuilds the id list and attaches or
 * detaches the watcher; onConstraintChanged stores the latest state and reports it. Subclasses
 * decide which specs apply and which states count as constrained. The tracker's lock guards its
 * listener set and state, and the monitor's lock guards its callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to a {@link ConstraintTracker} for the work specs that match a constraint and
 * reports their ids to the {@link Callback} whenever the tracked state changes.
 *
 * @param <T> The type of the constraint tracker data.
 */

public abstract class ConstraintWatcher<T> implements ConstraintListener<T> {
    /**
     * Whenever it is non-null, this must be a WorkConstraintsMonitor, because notifyCallback casts
     * it; while it is null, nothing is reported.
     */
    public Callback callback;
    public ConstraintTracker<T> tracker;

    public final List<String> workSpecIds = new ArrayList<>();
    /**
     * Latest state pushed by the tracker; it is null until the first push, and null counts as
     * constrained.
     */
    public T state;

    /**
     * Rebuilds the ids from scratch, so specs not passed in again are dropped. Example: specs A
     * (matches) and B (does not) give [A]; a later call with only B empties the list and
     * unregisters the watcher.
     */
    public void replace(List<WorkSpec> workSpecs) {
        workSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraints(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        if (workSpecIds.isEmpty()) {
            // With nothing to watch, the watcher leaves the tracker so that it no longer receives
            // state pushes.
            tracker.removeListener(this);
        } else {
            // Holding tracker.lock makes the add, the size check and the start of tracking one
            // step with respect to other listeners.
            synchronized (tracker.lock) {
                if (tracker.listeners.add(this)) {
                    // The first listener starts the tracking with the initial state
                    if (tracker.listeners.size() == 1) {
                        // The initial state is read before startTracking, so currentState already
                        // holds a value when tracking begins.
                        tracker.currentState = tracker.getInitialState();
                        WorkLogger.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s",
                                tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    // Hands the current state to this watcher straight away instead of waiting for
                    // the next change.
                    onConstraintChanged(tracker.currentState);
                }
            }
        }

        // Reports with the new ids even when registration was skipped, using whatever state is
        // already stored.
        notifyCallback();
    }

    public final void notifyCallback() {
        if (workSpecIds.isEmpty() || callback == null) {
            return;
        }

        // A null state (no push yet) is treated like a constrained one, so every id is reported as
        // not met.
        if (state == null || isConstrained(state)) {
            WorkConstraintsMonitor monitor = (WorkConstraintsMonitor) callback;
            // The monitor's callback is read inside its lock and may be null, in which case the
            // report is dropped.
            synchronized (monitor.lock) {
                WorkConstraintsCallback constraintsCallback = monitor.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onConstraintsNotMet(workSpecIds);
                }
            }
        } else {
            WorkConstraintsMonitor monitor = (WorkConstraintsMonitor) callback;
            synchronized (monitor.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String workSpecId : workSpecIds) {
                    // Each id is checked with the monitor, and only the ids it accepts are
                    // reported; an empty list is still sent.
                    if (monitor.areConstraintsMet(workSpecId)) {
                        WorkLogger.get().log(WorkConstraintsMonitor.TAG,
                                String.format("Constraints met for %s", workSpecId));
                        metIds.add(workSpecId);
                    }
                }
                WorkConstraintsCallback constraintsCallback = monitor.callback;
                if (constraintsCallback != null) {
                    constraintsCallback.onConstraintsMet(metIds);
                }
            }
        }
    }

    public ConstraintWatcher(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean matchesConstraints(WorkSpec workSpec);

    /**
     * Returning true means this state leaves the constraint unmet, and all ids are then reported
     * as not met.
     */
    public abstract boolean isConstrained(T data);

    @Override
    public void onConstraintChanged(T data) {
        // The state is stored before notifying so that notifyCallback judges the new value.
        state = data;
        notifyCallback();
    }

    /**
     * A callback to receive {@link ConstraintWatcher} events.
     */
    public interface Callback {
    }
}
