package unnamed;

/** Stands in for WorkManager's WorkSpec: only its id `a` is read. */
public class WorkSpec {
    public final String a;

    public WorkSpec(String id) {
        a = id;
    }
}
