package unnamed;

/** Stands in for WorkManager's WorkSpec: only its id is read. */
public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
