/*
 * Tests a monitor that combines constraint watchers, some of which share a tracker. Tracker
 * reports a fixed initial state and counts start and stop calls. Watcher matches specs whose id
 * contains its letter and counts as constrained while the tracked value is false. The monitor
 * reports met and not-met id lists to the callback, which the events list records as text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintWatcherTest {
    static class Tracker extends ConstraintTracker<Boolean> {
        final boolean initial;
        int starts, stops;
        Tracker(boolean initial) { this.initial = initial; }
        @Override public Boolean getInitialState() { return initial; }
        @Override public void startTracking() { starts++; }
        @Override public void stopTracking() { stops++; }
    }

    /** Matches the specs whose id holds its letter; constrained while the tracked flag is off. */
    static class Watcher extends ConstraintWatcher<Boolean> {
        final String letter;
        Watcher(Tracker tracker, String letter) { super(tracker); this.letter = letter; }
        /**
         * Substring match, so "xy" is matched by both the x and the y watcher.
         */
        @Override public boolean matchesConstraints(WorkSpec spec) { return spec.id.contains(letter); }
        @Override public boolean isConstrained(Boolean on) { return !on; }
    }

    final List<String> events = new ArrayList<>();
    final WorkConstraintsCallback callback = new WorkConstraintsCallback() {
        @Override public void onConstraintsMet(List<String> ids) { events.add("met " + ids); }
        @Override public void onConstraintsNotMet(List<String> ids) { events.add("not met " + ids); }
    };

    static List<WorkSpec> specs(String... ids) {
        List<WorkSpec> specs = new ArrayList<>();
        for (String id : ids) specs.add(new WorkSpec(id));
        return specs;
    }

    @Test
    public void constraintMetThenNotMetThenUnregistered() {
        Tracker tracker = new Tracker(true);
        Watcher watcher = new Watcher(tracker, "x");
        // The monitor wires itself to the watchers when constructed; the test keeps no reference
        // to it.
        new WorkConstraintsMonitor(callback, watcher);

        // x1 matches, tracking starts and "met [x1]" is reported twice; turning the state off
        // reports "not met [x1]"; replacing with only y1 leaves no match, which stops tracking and
        // drops the listener, so the final setState(true) reports nothing.
        watcher.replace(specs("x1", "y1"));
        tracker.setState(false);
        watcher.replace(specs("y1"));
        tracker.setState(true);

        assertEquals(Arrays.asList("met [x1]", "met [x1]", "not met [x1]"), events);
        assertEquals(1, tracker.starts);
        assertEquals(1, tracker.stops);
        assertTrue(tracker.listeners.isEmpty());
    }

    @Test
    public void onlyIdsNoOtherWatcherConstrainsAreMetAndTrackingStartsOnce() {
        Tracker shared = new Tracker(true), off = new Tracker(false);
        Watcher x = new Watcher(shared, "x"), z = new Watcher(shared, "z"), y = new Watcher(off, "y");
        new WorkConstraintsMonitor(callback, x, y, z);

        // y's tracker is off, so y constrains "xy"; z adds a listener to the shared tracker.
        y.replace(specs("xy"));
        z.replace(specs("z"));
        events.clear();
        // "xy" is held back by y, so only x is reported met, and the shared tracker, already
        // started for z, is not started again.
        x.replace(specs("x", "xy"));

        assertEquals(Arrays.asList("met [x]", "met [x]"), events);
        assertEquals(1, shared.starts);
        assertEquals(2, shared.listeners.size());
    }
}
