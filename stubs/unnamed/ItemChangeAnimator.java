// Stands in for DefaultItemAnimator's private change bookkeeping (queued change batches and the
// holders whose change animation runs).
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ItemChangeAnimator extends DefaultItemAnimator {
  /**
   * This is copied once at construction, so a later setAddDuration does not change it, unlike the
   * animator's own duration.
   */
  public long addDuration = getAddDuration();
  public final ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<>();
  public final ArrayList<ArrayList<ItemChangeInfo>> pendingChangeLists = new ArrayList<>();

  public static class ItemChangeInfo {
    public RecyclerView.ViewHolder oldHolder, newHolder;
    public int fromX, fromY, toX, toY;

    public ItemChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
        int fromX, int fromY, int toX, int toY) {
      this.oldHolder = oldHolder;
      this.newHolder = newHolder;
      this.fromX = fromX;
      this.fromY = fromY;
      this.toX = toX;
      this.toY = toY;
    }
  }
}
