/*
 * Drives the real main screen under Robolectric. Each test writes status files with chosen
 * modification times into a hidden folder on shared storage. show then builds a new main activity,
 * stores it in the static host, switches to the wanted tab and lays out its list, so that view
 * holders exist to tap. The other helpers read host, step the paused main looper, walk the list's
 * items, and close the download dialog once its background work is done.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.ImageSliderMain;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.VideoThumbNail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

/** Jobs 3, 4 and 5: the image and video grids, the help card, their taps and multi-select. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {
    static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * The file holds its own name, so it is never empty. Times are in milliseconds, and the tabs
     * list files newest first by these times.
     */
    static File status(String name, long modified) throws IOException {
        File f = new File(root(), "WhatsApp/Media/.Statuses/" + name);
        // Creates the hidden folder the first time a test writes a file.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Set by each show call and replaced by the next one, so later helpers act on the newest
     * activity.
     */
    static ActivityController<MainActivity> host;

    /** FileProvider keeps its roots in a static cache, but every test has its own storage folder. */
    @Before
    public void setUp() throws ReflectiveOperationException {
        freshFileProvider();
    }

    public static void freshFileProvider() throws ReflectiveOperationException {
        // Reads the private static field by reflection; if the library renames it, setUp fails
        // with NoSuchFieldException.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the main screen with storage access granted and turns to the tab of the given kind. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T show(T kind) {
        // Granted before the activity is built, so the screen has storage access from its very
        // first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        // The returned tab is the adapter's own fragment of the same class as kind, not the
        // argument itself; if no tab matches, get throws once index runs past the end.
        java.util.List<Fragment> tabs = ((MainActivity.ViewPagerAdapter) main.viewPager.getAdapter()).fragments;
        int index = 0;
        while (tabs.get(index).getClass() != kind.getClass()) index++;
        // Switches without animation, and idle(0) then runs the posted work so the fragment's view
        // exists before findViewById.
        main.viewPager.setCurrentItem(index, false);
        idle(0);
        T tab = (T) tabs.get(index);
        // Robolectric lays nothing out by itself; without this, findViewHolderForAdapterPosition
        // finds no holders.
        layout(tab.getView().findViewById(R.id.recyclerView));
        return tab;
    }

    static void layout(View v) {
        // A fixed 900 by 1600 area is large enough for every cell in these tests to get a view
        // holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 900, 1600);
    }

    static View cell(RecyclerView rv, int pos) {
        // Runs pending main-thread work first and lays out again, so list changes made since the
        // last layout are bound before the lookup; a position with no holder gives null and the
        // call throws.
        idle(0);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void idle(int ms) {
        // Moves the paused looper's clock on by ms and runs every task due by then; 0 runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ArrayList<String> names(RecyclerView rv) {
        ArrayList<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> a = rv.getAdapter();
        // The image and video adapters each keep their own items list; any other adapter fails the
        // cast.
        for (StatusItem item : a instanceof StatusAdapter ? ((StatusAdapter) a).items : ((VideoAdapter) a).items) {
            out.add(new File(item.path).getName());
        }
        return out;
    }

    static View find(View v, int id) {
        // Depth-first, so the first match wins; null if no view in the tree has the id.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void imageTabShowsImagesNewestFirstReloadsOnResumeAndOpensTheSlider() throws IOException {
        // The image tab should leave out clip.mp4 and .nomedia and put new.png (3000 s) before
        // old.jpg (1000 s).
        status("old.jpg", 1000_000);
        status("new.png", 3000_000);
        status("clip.mp4", 4000_000);
        status(".nomedia", 500_000);
        StatusImagesFragment tab = show(new StatusImagesFragment());
        assertEquals(3, ((GridLayoutManager) tab.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, tab.helpCard.getVisibility());
        assertEquals(java.util.Arrays.asList("new.png", "old.jpg"), names(tab.recyclerView));

        status("newest.jpg", 5000_000);
        // Pausing and resuming reloads the folder, so newest.jpg now comes first.
        host.pause().resume();
        assertEquals(java.util.Arrays.asList("newest.jpg", "new.png", "old.jpg"), names(tab.recyclerView));

        // After the reload, position 1 is new.png, and the slider gets that position under
        // imagePos.
        cell(tab.recyclerView, 1).performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ImageSliderMain.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("imagePos", -1));
    }

    @Test
    public void missingFolderOrLoneMarkerShowsHelpCardWhoseButtonOffersTheStore() throws IOException {
        // With no status folder at all, the help card shows and the grid is hidden.
        StatusImagesFragment tab = show(new StatusImagesFragment());
        assertEquals(View.VISIBLE, tab.helpCard.getVisibility());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());

        tab.helpCard.findViewById(R.id.open_whats_app).performClick();
        // 100 ms lets the snackbar appear; its action should open the store page for the app's
        // package.
        idle(100);
        View content = host.get().findViewById(android.R.id.content);
        View action = find(content, com.google.android.material.R.id.snackbar_action);
        assertEquals(host.get().getString(R.string.install_now), ((TextView) action).getText().toString());
        action.performClick();
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), shadowOf(host.get()).getNextStartedActivity().getData());

        // A folder holding only .nomedia still counts as empty. After renaming it to a jpg the
        // card hides, and after renaming it to an mp4 the video tab shows its list; each show
        // builds a new activity.
        File marker = status(".nomedia", 1000_000);
        tab = show(new StatusImagesFragment());
        assertEquals(View.VISIBLE, tab.helpCard.getVisibility());
        File only = new File(marker.getParentFile(), "only.jpg");
        assertTrue(marker.renameTo(only));
        assertEquals(View.GONE, show(new StatusImagesFragment()).helpCard.getVisibility());
        assertTrue(only.renameTo(new File(marker.getParentFile(), "only.mp4")));
        assertEquals(View.VISIBLE, show(new VideoListFragment()).recyclerView.getVisibility());
    }

    @Test
    public void aNameWithoutADotIsListedAsAnImage() throws IOException {
        status("a.jpg", 3000_000);
        status("nodot", 2000_000);
        status("b.jpg", 1000_000);
        // A name without a dot is kept by the image tab and sorted by its time between the two jpg
        // files.
        assertEquals(java.util.Arrays.asList("a.jpg", "nodot", "b.jpg"), names(show(new StatusImagesFragment()).recyclerView));
    }

    @Test
    public void imageSelectionDownloadsSharesAndCancelsInRounds() throws Exception {
        status("a.jpg", 3000_000);
        status("b.jpg", 2000_000);
        status("c.jpg", 1000_000);
        StatusImagesFragment tab = show(new StatusImagesFragment());

        // A long press starts selection mode. After that a tap adds a cell instead of opening the
        // slider, which is why no activity has started.
        cell(tab.recyclerView, 0).performLongClick();
        assertEquals("1 selected", tab.actionMode.getTitle().toString());
        cell(tab.recyclerView, 2).performClick();
        assertEquals("2 selected", tab.actionMode.getTitle().toString());
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        // Download copies only the selected a.jpg and c.jpg into Cst-Saver under the storage root,
        // ends selection mode and clears the selections.
        tab.actionMode.getMenu().performIdentifierAction(R.id.toolbar_download, 0);
        assertTrue(new File(root(), "Cst-Saver/a.jpg").exists());
        assertTrue(new File(root(), "Cst-Saver/c.jpg").exists());
        assertFalse(new File(root(), "Cst-Saver/b.jpg").exists());
        assertNull(tab.actionMode);
        assertEquals(0, tab.adapter.selections.size());
        finishDownloadDialog();

        cell(tab.recyclerView, 1).performLongClick();
        cell(tab.recyclerView, 0).performClick();
        tab.actionMode.getMenu().performIdentifierAction(R.id.toolbar_share, 0);
        Intent chooser = shadowOf(host.get()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        android.content.ComponentName gallery = new android.content.ComponentName("org.example.gallery", "Share");
        android.content.IntentFilter images = new android.content.IntentFilter(Intent.ACTION_SEND_MULTIPLE, "image/*");
        images.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(host.get().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(host.get().getPackageManager()).addIntentFilterForActivity(gallery, images);
        assertEquals(gallery, share.resolveActivity(host.get().getPackageManager()));

        cell(tab.recyclerView, 2).performLongClick();
        tab.actionMode.getMenu().performIdentifierAction(R.id.toolbar_cancel, 0);
        assertNull(tab.actionMode);
        assertEquals(0, tab.adapter.selections.size());
        // Tapping the only selected cell again clears it, and with nothing selected, selection
        // mode ends.
        cell(tab.recyclerView, 2).performLongClick();
        cell(tab.recyclerView, 2).performClick();
        assertNull(tab.actionMode);
    }

    @Test
    public void videoTabListsVideosOpensTheVideoScreenAndSelectsInRounds() throws IOException {
        // The video tab should keep only the two mp4 files, dropping the jpg and the name without
        // a dot.
        status("a.jpg", 5000_000);
        File older = status("old.mp4", 1000_000);
        File newer = status("new.mp4", 3000_000);
        status("nodot", 4000_000);
        VideoListFragment tab = show(new VideoListFragment());
        assertEquals(java.util.Arrays.asList("new.mp4", "old.mp4"), names(tab.recyclerView));
        cell(tab.recyclerView, 1).performClick();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(VideoThumbNail.class.getName(), started.getComponent().getClassName());
        // The video screen gets the file's absolute path under StringIneedVideo.
        assertEquals(older.getAbsolutePath(), started.getStringExtra("StringIneedVideo"));

        // Two rounds check that selecting and downloading work again after the first round's
        // dialog is closed.
        for (int round = 0; round < 2; round++) {
            cell(tab.recyclerView, 0).performLongClick();
            cell(tab.recyclerView, 1).performClick();
            assertEquals("2 Selected", tab.actionMode.getTitle().toString());
            tab.actionMode.getMenu().performIdentifierAction(R.id.toolbar_download, 0);
            // Download starts no activity, unlike share.
            assertNull(shadowOf(host.get()).getNextStartedActivity());
            assertEquals(0, tab.adapter.selectedItems.size());
            finishDownloadDialog();
        }
        assertTrue(new File(root(), "Cst-Saver/" + newer.getName()).exists());
        assertTrue(new File(root(), "Cst-Saver/" + older.getName()).exists());
        // the saved tab, resumed beside the video tab all along, lists both once it is selected
        MainActivity main = host.get();
        // Index 2 is taken to be the saved tab; its two paths are the two mp4 files just saved.
        main.viewPager.setCurrentItem(2, false);
        assertEquals(2, ((SavedAlbumFragment) ((MainActivity.ViewPagerAdapter) main.viewPager.getAdapter()).fragments.get(2)).paths.size());
        // Back to the video tab at index 1 before its cells are tapped again.
        main.viewPager.setCurrentItem(1, false);
        cell(tab.recyclerView, 1).performLongClick();
        // A single long press selects one cell, so the share carries one stream.
        tab.actionMode.getMenu().performIdentifierAction(R.id.toolbar_share, 0);
        Intent share = shadowOf(host.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    static void finishDownloadDialog() {
        // The most recent dialog is the download dialog; the copy finishes off the main thread and
        // then posts its result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View back = dialog.findViewById(R.id.back_btn);
        // Up to 100 tries, each with 20 ms of real sleep and 100 ms of looper time, about 2 s real
        // and 10 s simulated, waiting for the back button to appear.
        for (int i = 0; i < 100 && back.getVisibility() != View.VISIBLE; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle(100);
        }
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_complete).getVisibility());
        // Tapping back must close the dialog before the next round starts.
        back.performClick();
        assertFalse(dialog.isShowing());
    }
}
