/*
 * Tests ImageSliderMain, which slider builds with an imagePos extra. The slider pages only the
 * image files of the statuses folder and enables downloadButton only for images not yet in
 * Cst-Saver. Saving shows a progress bar and lands the copy after a delay, and sharing goes
 * through a chooser. freshFileProvider runs before each test because the provider caches roots
 * from another test's storage.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** Job 7: the image slider pages through the statuses, saves the shown one and shares it. */
@RunWith(RobolectricTestRunner.class)
public class ImageSliderTest {
    static ImageSliderMain slider(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSliderMain.class).putExtra("imagePos", pos);
        return Robolectric.buildActivity(ImageSliderMain.class, intent).setup().get();
    }

    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        unnamed.StatusTabsTest.freshFileProvider();
    }

    @Test
    public void sliderSavesTheShownImageAndShowsTheTickOfSavedOnes() throws IOException {
        // a.jpg is newest and b.jpg oldest, and v.mp4 is left out of the image pages, so page 0 is
        // a.jpg and page 1 is b.jpg.
        SavedScreensTest.file("WhatsApp/Media/.Statuses", "a.jpg", 3000_000);
        SavedScreensTest.file("WhatsApp/Media/.Statuses", "b.jpg", 2000_000);
        SavedScreensTest.file("WhatsApp/Media/.Statuses", "v.mp4", 2500_000);
        // A file of the same name in Cst-Saver counts as saved, so the download button on page 0
        // starts disabled.
        SavedScreensTest.file("Cst-Saver", "a.jpg", 1000);
        assertEquals(1, slider(1).viewPager.getCurrentItem());
        ImageSliderMain s = slider(0);
        assertEquals(2, s.viewPager.getAdapter().getCount());
        assertFalse(s.downloadButton.isEnabled());
        s.viewPager.setCurrentItem(1);
        assertTrue(s.downloadButton.isEnabled());

        s.downloadButton.performClick();
        assertEquals(View.VISIBLE, s.progressBar.getVisibility());
        // Paging away does not cancel the copy, which lands after one second of looper time;
        // returning to page 1 then shows b.jpg as saved.
        s.viewPager.setCurrentItem(0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Cst-Saver/b.jpg").exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Cst-Saver/b.jpg").exists());
        s.viewPager.setCurrentItem(1);
        assertFalse(s.downloadButton.isEnabled());
        assertEquals(View.GONE, s.progressBar.getVisibility());

        s.findViewById(R.id.share_image).performClick();
        // The chooser wraps the send intent, whose stream URI ends with the shown file's name.
        Intent share = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("b.jpg"));
    }

    @Test
    public void aLoneImageIsShownAndNoImageOrNoFolderOpensWithNothingToShare() throws IOException {
        // With no statuses folder the slider still opens, and share is pressed only to show that
        // it does not throw.
        ImageSliderMain s = slider(0);
        s.shareButton.performClick();
        File only = SavedScreensTest.file("WhatsApp/Media/.Statuses", "a.jpg", 1000);
        assertEquals(1, slider(0).viewPager.getAdapter().getCount());
        // Renaming the only image to .mp4 leaves no image to page, and the pager then gets no
        // adapter at all.
        assertTrue(only.renameTo(new File(only.getParentFile(), "a.mp4")));
        s = slider(0);
        assertNull(s.viewPager.getAdapter());
        s.shareButton.performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
