package unnamed;

/** One status file of the grids; {@code path} is its absolute path. */
public class VideoItem {
    public String path;

    public VideoItem(String path) {
        this.path = path;
    }
}
