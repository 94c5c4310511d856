/*
 * Follows the same binding and selection flow as StatusAdapter, but over video items, with
 * StatusAdapter.Holder as the cell type. selectedItems decides each overlay and whether a tap
 * selects or opens. This class only reads it, so the code that changes it must rebind afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.VideoThumbNail;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of video statuses. A tap opens the video screen; a long press, and any tap while something
 * is selected, goes to the click listener to toggle the selection.
 */
public class VideoAdapter extends RecyclerView.Adapter<StatusAdapter.Holder> {
    public interface ItemClickListener {
        void onItemSelect(int position);
    }

    public final Activity activity;
    public final List<StatusItem> items;
    /**
     * Any entry, whatever its value, counts toward size(), and that is what makes taps select
     * instead of open.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public int currentSelectedIndex = -1;
    public ItemClickListener clickListener;

    public VideoAdapter(Activity activity, List<StatusItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Keys come back in ascending order, and every stored key is listed whatever its value.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> list = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) list.add(selectedItems.keyAt(i));
        return list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public StatusAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false);
        // The play icon is switched on once, when the holder is made. These holders come only from
        // this adapter, so bind never has to reset it.
        view.findViewById(R.id.play_video).setVisibility(View.VISIBLE);
        return new StatusAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final StatusAdapter.Holder holder, int position) {
        // Glide gets the video's path and decodes a still frame of the local file to show as the
        // thumbnail.
        Glide.with(activity).load(items.get(position).path).into(holder.image);
        holder.overlay.setVisibility(selectedItems.get(position, false) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            // Selection wins over opening whenever any entry exists and a listener is set.
            if (selectedItems.size() > 0 && clickListener != null) {
                clickListener.onItemSelect(pos);
            } else {
                // The video screen gets only the path; unlike the saved tab, no isFromDownload
                // extra is added.
                activity.startActivity(new Intent(activity, VideoThumbNail.class).putExtra("StringIneedVideo", items.get(pos).path));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so the click does not also fire.
            if (clickListener != null) clickListener.onItemSelect(holder.getAdapterPosition());
            return true;
        });
    }
}
