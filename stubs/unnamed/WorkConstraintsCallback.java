package unnamed;

import java.util.List;

/** Stands in for WorkManager's WorkConstraintsCallback. */
public interface WorkConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
