/*
 * Binds a list of StatusItem paths into grid cells and reports selection gestures through
 * Listener. The selections array is keyed by adapter position and is read here only to draw each
 * overlay and to decide what a tap means. Nothing in this class writes to it, so whatever changes
 * it must also rebind the cells. VideoAdapter reuses the Holder defined here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.ImageSliderMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image statuses. A tap opens the slider at that image; a long press, and any tap while
 * something is selected, goes to the listener to toggle the selection.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {
    public interface Listener {
        void onItemSelect(int position);
    }

    public final Activity activity;
    public final List<StatusItem> items;
    /**
     * Position to selected flag. Any entry at all, whatever its value, makes size() non-zero and
     * turns taps into selection gestures.
     */
    public final SparseBooleanArray selections = new SparseBooleanArray();
    public int currentSelectedIndex = -1;
    public Listener listener;

    public StatusAdapter(Activity activity, List<StatusItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Keys come back in ascending order, because SparseBooleanArray keeps them sorted: entries at
     * 5 and 2 give [2, 5]. Keys stored as false are listed too.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> list = new ArrayList<>(selections.size());
        for (int i = 0; i < selections.size(); i++) list.add(selections.keyAt(i));
        return list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Glide.with(activity).load(items.get(position).path).into(holder.image);
        // The overlay only changes on a rebind; get returns false for any position with no entry.
        holder.overlay.setVisibility(selections.get(position, false) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // While any selection exists, a tap goes to the listener instead of opening; with no
            // listener, a tap always opens the slider.
            if (selections.size() > 0 && listener != null) {
                listener.onItemSelect(pos);
            } else {
                // Only the index is passed, so it points to the right image only if the slider
                // lists the files in this grid's order.
                activity.startActivity(new Intent(activity, ImageSliderMain.class).putExtra("imagePos", pos));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click fires after it; with no listener
            // the press does nothing.
            if (listener != null) listener.onItemSelect(holder.getAdapterPosition());
            return true;
        });
    }

    /**
     * Shared with VideoAdapter; both inflate item_status, which holds the image and
     * selected_overlay views looked up here.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View overlay;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            overlay = view.findViewById(R.id.selected_overlay);
        }
    }
}
