/*
 * Callback pair reporting lists of path keys that were added or removed.
 */
package unnamed;

import java.util.List;

public interface PathListener {
    void onPathsAdded(List<String> keys);

    void onPathsRemoved(List<String> keys);
}
