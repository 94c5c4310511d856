package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders status files newest first, so the grids and the slider share one order. */
public class FileSortComparator implements Comparator<File> {
    public FileSortComparator(Object owner) {
    }

    @Override
    public int compare(File a, File b) {
        // Swapped arguments give newest first. A missing file's lastModified is 0, so it sorts
        // last.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
