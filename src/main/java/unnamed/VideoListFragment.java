/*
 * Lists the .mp4 files of a fixed hidden folder on external storage in a three-column grid, and
 * lets the user multi-select them to save or share their paths. loadVideos scans and sorts the
 * folder, builds StatusItem rows and installs a fresh VideoAdapter, or shows a help card when
 * there is nothing to list. It runs from onViewCreated, onResume and swipe-to-refresh, and it
 * depends on onCreateView having found the views it touches. Selection state lives in the adapter.
 * toggleSelection starts an action mode on the first pick, and ending that mode clears the
 * selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoListFragment extends Fragment {

    /**
     * Absolute paths of the .mp4 files from the last scan, in sorted order; null until a scan
     * finds the folder as a directory.
     */
    public ArrayList<String> videoPaths;
    /**
     * One row per path at the same index; the action-mode handlers look rows up here by adapter
     * position.
     */
    public ArrayList<StatusItem> videoItems = new ArrayList<>();
    public VideoAdapter adapter;
    public CardView helpCard;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public int columnCount = 1;
    /**
     * Raw listing of the folder after sorting; null when the listing fails.
     */
    public File[] videoFiles;
    /**
     * Non-null only while a selection is active; set in toggleSelection and reset in
     * onDestroyActionMode.
     */
    public ActionMode actionMode;
    public VideoActionModeCallback actionModeCallback;
    public View rootView;
    public StatusFileHelper fileHelper;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * Rescans the folder and replaces the adapter; it must run after onCreateView, because it uses
     * helpCard, recyclerView and swipeRefreshLayout.
     */
    public void loadVideos() {



        String targetPath = Environment.getExternalStorageDirectory().toString() +
                "/WhatsApp/Media/.Statuses";
        try {
            File targetDirectory = new File(targetPath);
            if (targetDirectory.isDirectory()) {
                // listFiles() returns null when the folder cannot be read; the loop below then
                // runs over no files and the help card shows.
                videoFiles = targetDirectory.listFiles();
                if (videoFiles != null) {
                    // Filtering below keeps order, so videoPaths follows the order
                    // FileSortComparator imposes here.
                    Arrays.sort(videoFiles, new FileSortComparator(this));
                }

                videoPaths = new ArrayList<String>();

                for (File file : videoFiles == null ? new File[0] : videoFiles
                ) {
                    String path = file.getAbsolutePath();
                    // The extension is taken from the last dot, so "clip.final.mp4" gives ".mp4"
                    // and is kept, while "clip.MP4" gives ".MP4" and is skipped, because equals is
                    // case-sensitive.
                    String extension = path.substring(path.lastIndexOf("."));
                    if (extension.equals(".mp4")) {
                        videoPaths.add(path);
                    }
                }
                // A folder with no .mp4 in it shows the help card.
                if (videoFiles == null || videoFiles.length <= 0 || videoPaths.size() <= 0) {
                    // setOnClickListener replaces any earlier listener, so repeated empty scans do
                    // not stack handlers on the button.
                    helpCard.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    helpCard.findViewById(R.id.open_whats_app).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opens the app when its package is installed; otherwise a long
                            // snackbar offers an install action that opens a store page.
                            if (MediaUtils.isPackageInstalled("com.whatsapp", getContext())) {
                                MediaUtils.openWhatsApp(getContext());
                            } else {
                                final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                                        getResources().getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
                                snackbar.setAction(getResources().getString(R.string.install_now), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Starting the store intent can throw when no activity
                                            // can handle it; the catch keeps the tap from
                                            // crashing.
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=com.whatsapp")));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                                snackbar.show();
                            }

                        }
                    });


                } else {
                    // Views are swapped only when the list was hidden, e.g. an empty scan followed
                    // by one with files; when the list is already visible, both are left alone.
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        helpCard.setVisibility(View.GONE);
                    }
                }

            } else {
                // A missing path or a plain file lands here and shows the same help card as an
                // empty folder.
                helpCard.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                helpCard.findViewById(R.id.open_whats_app).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (MediaUtils.isPackageInstalled("com.whatsapp", getContext())) {
                            MediaUtils.openWhatsApp(getContext());
                        } else {
                            final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                                    getResources().getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
                            snackbar.setAction(getResources().getString(R.string.install_now), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.whatsapp")));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                            snackbar.show();
                        }
                    }
                });


            }
        } catch (Exception e) {
            // A failed scan is only logged, and the method still rebuilds the adapter from
            // whatever videoPaths holds.
            e.printStackTrace();
        }
        Log.d("AsdfilesPaths2", "setAdapter: " + (videoPaths != null ? videoPaths.size() : 0));

        if (videoItems != null) {
            videoItems = null;
        }
        // A new list is made on every load, so the adapter built below never shares its list with
        // an earlier adapter.
        videoItems = new ArrayList<>();
        try {
            if (videoPaths != null && videoPaths.size() > 0) {
                for (int i = 0; i < videoPaths.size(); i++) {
                    videoItems.add(new StatusItem(videoPaths.get(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each load installs a new adapter, so the selection stored in the old adapter is dropped
        // with it.
        adapter = new VideoAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(adapter);
        // Stops the refresh spinner whether the load came from a swipe, a resume or the first
        // view.
        swipeRefreshLayout.setRefreshing(false);
        // Taps reported by the adapter are routed to toggleSelection.
        adapter.clickListener = new VideoAdapter.ItemClickListener() {
            @Override
            public void onItemSelect(int position) { toggleSelection(position); }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view that loadVideos needs is looked up here, before any load can run.
        View v = inflater.inflate(R.layout.fragment__wa__videos, container, false);
        fileHelper = new StatusFileHelper(getActivity());
        rootView = v.findViewById(android.R.id.content);

        helpCard = v.findViewById(R.id.cardViewHelp);
        recyclerView = v.findViewById(R.id.recyclerView);
        // Three columns; GridLayoutManager extends LinearLayoutManager, which lets the scroll code
        // below cast it to LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // measuring itself again.
        recyclerView.setHasFixedSize(true);


        Context context = getContext();
        LayoutInflater inflaterProgress = LayoutInflater.from(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(inflaterProgress.inflate(R.layout.layout_progress_dialog, null));
        builder.setCancelable(false);

        AlertDialog progressDialog = builder.create();
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        actionModeCallback = new VideoActionModeCallback();

        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        preferences = getContext().getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();



       // A pull detaches the adapter, rescans and then notifies the adapter that loadVideos just
       // created.
       swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                try {
                    recyclerView.setAdapter(null);
                    videoItems.clear();
                    loadVideos();
                    // This is the new adapter assigned inside loadVideos, not the one detached
                    // above.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If scrollToPosition throws, the catch retries with scrollToPositionWithOffset(0,
                // 0) to put the first row at the top.
                try {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }

            }
        });


        boolean isRemoveAds = preferences.getBoolean("is_remove_ads", false);


        return v;
    }


    /**
     * Reloads the list and resets the scroll whenever this runs.
     */
    @Override
    public void onResume() {

        try {
            // Detaching first keeps the old adapter from drawing while its list is being cleared.
            recyclerView.setAdapter(null);
            videoItems.clear();
            loadVideos();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The null check only guards the cast; before a layout manager is set, scrolling is
            // skipped.
            if (recyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (recyclerView.getLayoutManager() != null) {

                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
        // super.onResume is called last, after the reload; Fragment throws SuperNotCalledException
        // if it is never called.
        super.onResume();
    }


    /**
     * Flips one adapter position and keeps the action mode in step. Example: tapping 2 and then 5
     * starts the mode titled "2 Selected"; tapping 2 again shows "1 Selected"; tapping 5 then
     * finishes the mode.
     */
    public void toggleSelection(int position) {
        if (actionMode == null) {

            // The hosting activity must be an ActivityHost, or this cast throws.
            actionMode = ((ActivityHost) getActivity()).startActionMode(actionModeCallback);

        }

        // Records the last toggled position, whether that tap selected it or cleared it.
        adapter.currentSelectedIndex = position;
        // Unselected positions are deleted rather than stored as false, so size() below counts
        // only selected positions.
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
        }
        adapter.notifyItemChanged(position);

        // Get number of selected items
        int count = adapter.selectedItems.size();

        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count) + " Selected");
            // invalidate runs onPrepareActionMode again, which reports no menu change, so only the
            // new title shows.
            actionMode.invalidate();
        }
    }

    /**
     * Drives the contextual toolbar while items are selected; the download, share and cancel
     * actions all finish the mode.
     */
    public class VideoActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.toolbar_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            int id = item.getItemId();

            if (id == R.id.toolbar_download) {

                // Positions are mapped back to paths through videoItems, which holds the same list
                // the current adapter was built with.
                List<Integer> selectedItemPositions = adapter.getSelectedItems();
                ArrayList<String> selectedUris = new ArrayList<>();

                int currentSelectedIndex;

                // Walks the selected positions from last to first, so positions [1, 4] yield the
                // path of item 4 and then item 1.
                for (int i = selectedItemPositions.size(); --i >= 0; ) {
                    currentSelectedIndex = selectedItemPositions.get(i);
                    StatusItem video = videoItems.get(currentSelectedIndex);
                    selectedUris.add(video.path);
                }


                // Saving starts before the dialog appears; DownloadCompleteListener receives the
                // button, text and dialog to update as the animation reports its events.
                MediaUtils.saveAllToStatusFolder(selectedUris, getContext());
                final Dialog dialog = new Dialog(getContext(), R.style.MyCustomDialogTheme);
                dialog.setContentView(R.layout.download_dialog);
                LottieAnimationView animationView = dialog.findViewById(R.id.download_image_animation);
                TextView textView = dialog.findViewById(R.id.text_complete);
                Button button = dialog.findViewById(R.id.back_btn);
                animationView.playAnimation();
                DownloadCompleteListener downloadAnimationListener = new DownloadCompleteListener(this, button, textView, dialog);
                animationView.addAnimatorListener(downloadAnimationListener);

                dialog.show();

                // Finishing the mode runs onDestroyActionMode, which clears the selection and redraws
                // every row.
                mode.finish();
                return true;
            }else if (id == R.id.toolbar_share) {

                Log.d("videos", "onActionItemClicked: SI");
                List<Integer> selectedItemPositions = adapter.getSelectedItems();
                ArrayList<String> selectedUris = new ArrayList<>();

                int currentSelectedIndex;

                for (int i = selectedItemPositions.size(); --i >= 0; ) {
                    currentSelectedIndex = selectedItemPositions.get(i);
                    StatusItem video = videoItems.get(currentSelectedIndex);
                    selectedUris.add(video.path);
                }


                // The share list is built the same way as the download list, in reverse order of
                // the selected positions.
                MediaUtils.shareFiles(selectedUris, getContext());

                mode.finish();
                return true;
            } else if (id == R.id.toolbar_cancel) {
                Log.d("videos", "onActionItemClicked: cANCEL");
                mode.finish();
                return true;
            }

            // Any other menu id is not handled and leaves the mode open.
            return false;

        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing and redrawing every row removes all highlights; resetting actionMode lets
            // the next toggleSelection start a new mode.
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            actionMode = null;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // First load once the views exist; onResume then loads again, so on first display the
        // folder is scanned twice.
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
