/*
 * Lists one folder on external storage and shows it as a grid that opens a matching viewer on tap.
 * loadSaved fills the shared paths list, which the inner SavedAdapter reads for both its count and
 * its bindings, then makes the adapter redraw. Because it needs recyclerView, loadSaved can only
 * run after onCreateView. Taps go through open, which picks the target screen from the file
 * extension.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.DownloadedImageViewer;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.VideoThumbNail;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved tab: the files in Cst-Saver/, newest first, in a three-column grid. An image opens the
 * saved image viewer, a video the video screen in delete mode.
 */
public class SavedAlbumFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Filled only by loadSaved and read by SavedAdapter. The list object itself never changes, so
     * the adapter always sees the current contents.
     */
    public final List<String> paths = new ArrayList<>();

    public SavedAlbumFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_album, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new SavedAdapter());
        return view;
    }

    /** Reloads on every resume, so a file deleted from a viewer is gone when the tab shows again. */
    @Override
    public void onResume() {
        super.onResume();
        loadSaved();
    }

    /** Reloads when the pager turns to this tab, as a neighbouring tab it is already resumed. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; the null check skips the reload then, and
        // onResume loads the list later.
        if (isVisibleToUser && recyclerView != null) loadSaved();
    }

    public void loadSaved() {
        // Clearing first means a folder that has gone missing leaves an empty grid rather than the
        // old entries.
        paths.clear();
        // listFiles returns null when the folder does not exist or cannot be read, and the list
        // then stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/Cst-Saver/").listFiles();
        if (files != null) {
            // Sorting happens before the isFile filter, so folders are sorted too and then
            // skipped; the files keep the sorted order.
            Arrays.sort(files, new FileSortComparator(this));
            for (File file : files) {
                if (file.isFile()) paths.add(file.getAbsolutePath());
            }
        }
        // A full refresh that rebinds every cell, because the whole list may have changed.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void open(int position) {
        // The position indexes paths as last loaded, so it matches the cell that was shown.
        String path = paths.get(position);
        Intent intent;
        // The check is case-sensitive: only names ending exactly in .mp4 open the video screen,
        // and clip.MP4 or photo.jpg both go to the image viewer.
        if (path.endsWith(".mp4")) {
            intent = new Intent(getActivity(), VideoThumbNail.class)
                    .putExtra("StringIneedVideo", path).putExtra("isFromDownload", true);
        } else {
            // Passes the path and its index in paths. That index counts videos too, so it can
            // differ from the image's rank among images alone.
            intent = new Intent(getActivity(), DownloadedImageViewer.class)
                    .putExtra("StringIneed", path).putExtra("StringInPos", position);
        }
        startActivity(intent);
    }

    /**
     * An inner class, so it reads the fragment's paths directly. Each item gets a plain anonymous
     * ViewHolder, and its image view is looked up on each bind.
     */
    public class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved, parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            // Loading into the same ImageView replaces any earlier load for that cell, so a
            // recycled cell does not end up showing the old file.
            Glide.with(holder.itemView).load(paths.get(position)).into((ImageView) holder.itemView.findViewById(R.id.image));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it follows
                    // later inserts and removals.
                    open(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
