package unnamed;

/** One status file of the grids; {@code path} is its absolute path. */
public class StatusItem {
    /**
     * Not final. Glide loads whatever the field holds at bind time.
     */
    public String path;

    public StatusItem(String path) {
        this.path = path;
    }
}
