/*
 * Shows the image files of a fixed status folder on external storage in a three-column grid, and
 * lets the user multi-select them to save or share. loadStatuses scans and sorts the folder and
 * keeps each file that is neither .mp4 nor the .nomedia marker. It wraps each kept path in a
 * StatusItem and installs a fresh StatusAdapter; onViewCreated, onResume and pull-to-refresh all
 * call it. Tapping an item calls toggleSelection, which starts a contextual action mode on the
 * first pick. ActionModeCallback maps the selected positions back to statusItems paths, and
 * closing the mode clears the selections and resets actionMode.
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

public class StatusImagesFragment extends Fragment {
    public int mode = 1;
    public View rootView;
    public StatusFileHelper helper;
    public ArrayList<String> filePaths;
    public ActionModeCallback actionModeCallback;
    public ActionMode actionMode;
    public CardView helpCard;
    /**
     * Sorted listing of the status folder; it is null when the listing fails, which the checks in
     * loadStatuses allow for.
     */
    public File[] statusFiles;

    public RecyclerView recyclerView;


    /**
     * Adapter positions, and so the selection positions, index into this list, so it must be the
     * same list the current adapter was built from.
     */
    public ArrayList<StatusItem> statusItems = new ArrayList<>();
    public StatusAdapter adapter;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SwipeRefreshLayout swipeRefresh;

    public StatusImagesFragment() {

    }
    /**
     * Requires onCreateView to have run, since it touches recyclerView, helpCard and swipeRefresh.
     * Each call builds a new item list and a new adapter instead of updating the old ones.
     */
    public void loadStatuses(){
        String statuses = "/WhatsApp/Media/.Statuses";
        // The folder is a fixed path under the external storage root; it is not chosen by the
        // user.
        String statusesPath = Environment.getExternalStorageDirectory().toString() + statuses;

        try {
            File file = new File(statusesPath);
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error, so statusFiles is checked before it is
                // sorted or read.
                statusFiles = file.listFiles();
                if (statusFiles != null) {
                    // FileSortComparator receives this fragment and sets the grid order; positions
                    // used later by selection follow this order.
                    Arrays.sort(statusFiles,new FileSortComparator(this));
                }

                filePaths = new ArrayList<>();
                // A folder holding nothing but the .nomedia marker is treated like an empty one
                // and shows the help card.
                if (statusFiles != null && (statusFiles.length > 1 || statusFiles.length == 1 && !statusFiles[0].getName().equals(".nomedia"))) {
                    // Visibility only changes when the grid is hidden, which brings it back after
                    // an earlier load showed the help card.
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        helpCard.setVisibility(View.GONE);
                    }

                    for (File statusFile : statusFiles) {
                        String path = statusFile.getAbsolutePath();

                        // The extension is taken from the last dot in the full path, so
                        // ".../.Statuses/a.jpg" gives ".jpg" and ".../.nomedia" gives ".nomedia".
                        // A file name without a dot falls back to the folder's own dot, for
                        // example ".../.Statuses/abc" gives ".Statuses/abc", and that file is
                        // kept.
                        String extension = path.substring(path.lastIndexOf("."));
                        // Videos and the marker file are skipped; any other file, whatever its
                        // extension, is treated as an image.
                        if (extension.equals(".mp4")) {

                        } else if (extension.equals(".nomedia")) {

                        } else {
                            filePaths.add(path);
                        }
                    }
                } else {

                    // Empty folder: the help card replaces the grid and its button is wired to
                    // open the messaging app or offer to install it.
                    helpCard.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Button openWhatsappButton = helpCard.findViewById(R.id.open_whats_app);
                    openWhatsappButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The package check decides whether to launch the app directly or to
                            // show a snackbar with an install action.
                            if (MediaUtils.isPackageInstalled("com.whatsapp", getContext())) {

                                MediaUtils.openWhatsApp(getContext());

                            } else {
                                Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
                                snackbar.setAction(getResources().getString(R.string.install_now), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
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
            } else {

                // Missing folder, or a path that is not a directory: the help card and its button
                // behave exactly as in the empty-folder case.
                helpCard.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Button openWhatsappButton = helpCard.findViewById(R.id.open_whats_app);
                openWhatsappButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MediaUtils.isPackageInstalled("com.whatsapp", getContext())) {

                            MediaUtils.openWhatsApp(getContext());

                        } else {
                            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), getResources().getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
                            snackbar.setAction(getResources().getString(R.string.install_now), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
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
            e.printStackTrace();
        }

        // filePaths is still null if the folder was never found, so the logged size falls back to
        // 0.
        Log.d("AsdfilesPaths2", "setAdapter: " + (filePaths != null ? filePaths.size() : 0));
        if (statusItems != null) {
            statusItems = null;
        }
        // The list is replaced, not cleared, so the adapter built below gets its own list. The
        // clear() calls made by callers before this method act on the previous list.
        statusItems = new ArrayList<>();
        try {
            if (filePaths != null && filePaths.size() > 0) {
                for (int i = 0; i < filePaths.size(); i++) {
                    statusItems.add(new StatusItem(filePaths.get(i)));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new adapter starts with no selections, so any earlier selection state is dropped on
        // every reload.
        adapter = new StatusAdapter(getActivity(), statusItems);
        recyclerView.setAdapter(adapter);
        // This stops the pull-to-refresh spinner; it has no visible effect when the load came from
        // onResume or onViewCreated.
        swipeRefresh.setRefreshing(false);
        Log.d("list", "setAdapter: list=null");
        // The listener is attached to the new adapter, so each item tap reports its position to
        // toggleSelection.
        adapter.listener = new StatusAdapter.Listener() {
            @Override
            public void onItemSelect(int position) { toggleSelection(position); }
        };


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment__wa__images, container, false);
        helper = new StatusFileHelper(getActivity());
        rootView = view.findViewById(android.R.id.content);

        helpCard = view.findViewById(R.id.cardViewHelp);
        recyclerView = view.findViewById(R.id.recyclerView);
        // GridLayoutManager extends LinearLayoutManager, which lets the scroll calls in onRefresh
        // and onResume cast to LinearLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);


        final Context context = getContext();
        final LayoutInflater dialogInflater = LayoutInflater.from(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogInflater.inflate(R.layout.layout_progress_dialog,null));
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        actionModeCallback = new ActionModeCallback();
        prefs = getContext().getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );
        // Pull-to-refresh runs the same reload and scroll-to-top sequence as onResume.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    // The adapter is detached before reloading; loadStatuses then installs a new
                    // adapter, and notifyDataSetChanged acts on that new one.
                    recyclerView.setAdapter(null);
                    statusItems.clear();
                    loadStatuses();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After the reload the grid scrolls back to the first item; if that throws, the
                // offset-based scroll is tried instead.
                try {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }

            }

        });
        return view;
    }


    @Override
    public void onResume() {
        // Reloading on each resume makes files that appeared while the fragment was away show up;
        // super.onResume runs only after the reload.
        try {
            recyclerView.setAdapter(null);
            statusItems.clear();
            loadStatuses();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(recyclerView.getLayoutManager()!=null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(recyclerView.getLayoutManager()!=null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
        super.onResume();
    }

    /**
     * Flips one position in the adapter's selection map and keeps the action mode in step with it.
     * Example: with {2, 5} selected, tapping 5 leaves one entry and the title becomes "1" followed
     * by the selected string. Tapping 2 next leaves none, so the mode finishes and
     * onDestroyActionMode clears everything.
     */
    public void toggleSelection(int pos) {
        if (actionMode == null) {

            // The host activity must implement ActivityHost, or this cast throws. The mode is
            // started only once, for the first selection.
            actionMode = ((ActivityHost) getActivity()).startActionMode(actionModeCallback);
        }

        // flip the selection state of the item and redraw it
        adapter.currentSelectedIndex = pos;
        // The selection map keeps only selected positions; a position is deleted rather than set
        // to false when it is deselected.
        if (adapter.selections.get(pos, false)) {
            adapter.selections.delete(pos);
        } else {
            adapter.selections.put(pos, true);
        }
        adapter.notifyItemChanged(pos);

        // The title count comes from the size of the selection map, which holds only selected
        // entries.
        int count = adapter.selections.size();
        if (count == 0) {
            actionMode.finish();

        } else {
            actionMode.setTitle(String.valueOf(count) + getResources().getString(R.string.selected));
            actionMode.invalidate(); //required to update action mode menu items.
        }
    }

    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed in this callback.
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.toolbar_menu, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.toolbar_download) {
                // Paths are gathered in reverse of getSelectedPositions order, so positions [1, 4]
                // produce the path of item 4 and then the path of item 1.
                List<Integer> selectedPositions = adapter.getSelectedPositions();
                ArrayList<String> filesToPass = new ArrayList<>();
                for (int i = selectedPositions.size()-1; i >=0; i--) {
                    filesToPass.add(statusItems.get(selectedPositions.get(i)).path);
                }
                // The chosen files are handed to MediaUtils to be saved, and then a download
                // dialog with an animation is shown.
                MediaUtils.saveAllToStatusFolder(filesToPass,getContext());


                final Dialog dialog = new Dialog(getContext(),R.style.MyCustomDialogTheme);
                dialog.setContentView(R.layout.download_dialog);
                LottieAnimationView animationView = dialog.findViewById(R.id.download_image_animation);
                TextView textView = dialog.findViewById(R.id.text_complete);
                Button backButton = dialog.findViewById(R.id.back_btn);
                animationView.playAnimation();
                // The listener is given the back button, the completion text and the dialog along
                // with the fragment.
                DownloadCompleteListener downloadCompleteListener = new DownloadCompleteListener(StatusImagesFragment.this, backButton,textView,dialog);
                // register the listener on the animation's animator
                animationView.addAnimatorListener(downloadCompleteListener);
                dialog.show();
                // Finishing the mode fires onDestroyActionMode, which clears the selections after
                // the paths have already been collected.
                mode.finish();
                return true;
            } else if (id == R.id.toolbar_share){
                List<Integer> selectedPositions = adapter.getSelectedPositions();
                ArrayList<String> filesToPass = new ArrayList<>();
                for (int i = selectedPositions.size()-1; i >=0; i--) {
                    filesToPass.add(statusItems.get(selectedPositions.get(i)).path);
                }

                // Sharing uses the same reverse-order path list as the download action.
                MediaUtils.shareFiles(filesToPass,getContext());
                mode.finish();
                return true;
            }else if (id == R.id.toolbar_cancel) {
                // Cancel only ends the mode; onDestroyActionMode then deselects every item.
                mode.finish();
                return true;

            }

            // Returning false marks any other menu item as not handled here.
            return false;
        }

        /**
         * Runs however the mode ends: download, share, cancel, or the selection count reaching 0
         * in toggleSelection.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapter.selections.clear(); //remove selected item positions
            adapter.notifyDataSetChanged();//update adapter

            // a destroyed action mode can't be reused, so the next selection starts a new one
            actionMode = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            loadStatuses();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
