/*
 * Tests the saved tab (SavedAlbumFragment), VideoThumbNail, MainVideoPlayer and
 * DownloadedImageViewer against files that file writes under each test's own external storage
 * folder. savedTab shows the fragment through StatusTabsTest.show, and tapSaved clicks a row and
 * returns the intent it started. answer presses an alert dialog button and runs the main looper,
 * and waitSeconds advances looper time so that delayed saves and deletes complete. The screens
 * that delete ask first and act only on the positive answer.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;


import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.SavedAlbumFragment;
import unnamed.StatusTabsTest;

/** Jobs 6, 8, 9 and 10: the saved tab, the video screen, the player and the saved image viewer. */
@RunWith(RobolectricTestRunner.class)
public class SavedScreensTest {
    /**
     * Writes the file's own name as its content so the file is not empty, then sets its
     * modification time in milliseconds, which decides list order. Parent folders are created as
     * needed.
     */
    static File file(String dir, String name, long modified) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        f.setLastModified(modified);
        return f;
    }

    /**
     * Sets the component on the given intent so its extras reach the built activity; the caller's
     * intent object is changed too.
     */
    static <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Clicks a button of the dialog shown last; the dialog runs the click on the main looper. */
    static AlertDialog answer(int button) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ask;
    }

    /** FileProvider caches its roots, but each test has its own external storage folder. */
    @Before
    public void forgetProviderRoots() throws Exception {
        unnamed.StatusTabsTest.freshFileProvider();
    }

    static void waitSeconds(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /**
     * The fragment reads the Cst-Saver folder when it is shown, so files must exist before this
     * call.
     */
    static SavedAlbumFragment savedTab() {
        return StatusTabsTest.show(new SavedAlbumFragment());
    }

    /**
     * The row at that adapter position must already be laid out, since an unbound position has no
     * view holder to click.
     */
    static Intent tapSaved(SavedAlbumFragment tab, int pos) {
        tab.recyclerView.findViewHolderForAdapterPosition(pos).itemView.performClick();
        return shadowOf(tab.getActivity()).getNextStartedActivity();
    }

    @Test
    public void savedTabListsNewestFirstAndOpensImagesAndVideos() throws IOException {
        // Modification times order the list newest first: b.mp4 (3000 s), then nodot (2000 s),
        // then a.jpg (1000 s).
        File image = file("Cst-Saver", "a.jpg", 1000_000);
        File video = file("Cst-Saver", "b.mp4", 3000_000);
        File noDot = file("Cst-Saver", "nodot", 2000_000);
        SavedAlbumFragment tab = savedTab();
        assertEquals(3, tab.recyclerView.getAdapter().getItemCount());

        // An .mp4 row opens VideoThumbNail with isFromDownload set. Any other name, even one with
        // no dot, opens DownloadedImageViewer with its path and position.
        Intent opened = tapSaved(tab, 0);
        assertEquals(VideoThumbNail.class.getName(), opened.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), opened.getStringExtra("StringIneedVideo"));
        assertTrue(opened.getBooleanExtra("isFromDownload", false));

        opened = tapSaved(tab, 1);
        assertEquals(DownloadedImageViewer.class.getName(), opened.getComponent().getClassName());
        assertEquals(noDot.getAbsolutePath(), opened.getStringExtra("StringIneed"));
        opened = tapSaved(tab, 2);
        assertEquals(image.getAbsolutePath(), opened.getStringExtra("StringIneed"));
        assertEquals(2, opened.getIntExtra("StringInPos", -1));

        // a file deleted elsewhere is gone when the tab resumes
        video.delete();
        // onResume rebuilds the list from disk, so the count falls from 3 to 2.
        tab.onResume();
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void savedTabWithoutFolderIsEmpty() {
        // A missing Cst-Saver folder gives an empty list rather than an error.
        assertEquals(0, savedTab().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void videoScreenSavesSharesAndPlays() throws IOException {
        // A status video not yet in Cst-Saver leaves the download icon enabled. Clicking it shows
        // the loading view, and after one second of looper time the copy exists, the icon is
        // disabled and the loading view is gone.
        File status = file("WhatsApp/Media/.Statuses", "v.mp4", 1000);
        Intent in = new Intent().putExtra("StringIneedVideo", status.getAbsolutePath());
        VideoThumbNail screen = start(VideoThumbNail.class, in);
        ImageView download = screen.findViewById(R.id.download_image);
        assertTrue(download.isEnabled());
        download.performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
        waitSeconds(1);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Cst-Saver/v.mp4").exists());
        assertFalse(download.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());

        screen.findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share uses a content URI, which is why forgetProviderRoots resets the FileProvider
        // before each test.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Tapping the thumbnail passes the same status path to MainVideoPlayer as videoFull.
        screen.findViewById(R.id.imageVideo).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainVideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(status.getAbsolutePath(), play.getStringExtra("videoFull"));

        // an already saved video shows the done tick at once
        assertFalse(((ImageView) start(VideoThumbNail.class, in).findViewById(R.id.download_image)).isEnabled());
    }

    @Test
    public void videoScreenFromSavedTabDeletesOnlyAfterYes() throws IOException {
        File saved = file("Cst-Saver", "d.mp4", 1000);
        // Opened from the saved tab with isFromDownload, the same icon deletes the file instead of
        // saving it.
        VideoThumbNail screen = start(VideoThumbNail.class, new Intent()
                .putExtra("StringIneedVideo", saved.getAbsolutePath()).putExtra("isFromDownload", true));
        View delete = screen.findViewById(R.id.download_image);
        assertTrue(delete.isEnabled());

        delete.performClick();
        // Answering no closes the dialog; two seconds later the file is still there and the screen
        // is still open.
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        waitSeconds(2);
        assertTrue(saved.exists());
        assertFalse(screen.isFinishing());

        delete.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Answering yes shows loadingDialog and defers the delete. One second later the file is
        // gone, the dialog is hidden and the screen is finishing.
        assertTrue(saved.exists());
        assertTrue(screen.loadingDialog.dialog.isShowing());
        waitSeconds(1);
        assertFalse(saved.exists());
        assertFalse(screen.loadingDialog.dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playerPlaysThePathAndClosesAtTheEnd() {
        // The path reaches the VideoView unchanged. Preparing starts playback, and completion
        // finishes the screen.
        MainVideoPlayer player = start(MainVideoPlayer.class, new Intent().putExtra("videoFull", "/sdcard/x.mp4"));
        VideoView video = player.findViewById(R.id.play_video);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals("/sdcard/x.mp4", shadow.getVideoURIString());
        // The shadow's prepared and completion listeners are invoked directly with a new
        // MediaPlayer.
        MediaPlayer mp = new MediaPlayer();
        shadow.getOnPreparedListener().onPrepared(mp);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertFalse(player.isFinishing());
        shadow.getOnCompletionListener().onCompletion(mp);
        assertTrue(player.isFinishing());
    }

    @Test
    public void savedImageViewerShowsSharesAndDeletesOnlyAfterYes() throws Exception {
        File saved = file("Cst-Saver", "p.jpg", 1000);
        DownloadedImageViewer viewer = start(DownloadedImageViewer.class, new Intent()
                .putExtra("StringIneed", saved.getAbsolutePath()).putExtra("StringInPos", 0));
        ImageView image = viewer.findViewById(R.id.image);
        // Glide decodes on its own threads and delivers on the main looper
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
        viewer.findViewById(R.id.share_image).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        viewer.findViewById(R.id.delete_image).performClick();
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertTrue(saved.exists());
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.delete_image).performClick();
        // Unlike the video screen, the image viewer deletes and finishes as soon as yes is
        // pressed, with no wait beyond the idle that answer already runs.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertTrue(viewer.isFinishing());
    }
}
