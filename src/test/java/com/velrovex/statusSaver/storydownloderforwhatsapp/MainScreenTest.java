/*
 * Robolectric tests of MainActivity, each built through main(). Results are read from the next
 * started activity or service, from the snackbar text returned by snackbar, and from prefs. The
 * tests cover the drawer items, the toolbar icons and tab selection, the exit sheet on back, and
 * the storage permission request with its answers. They also cover what stored preferences and the
 * video extra do at start. The next and prefs helpers are shared from StartScreensTest.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.velrovex.statusSaver.storydownloderforwhatsapp.StartScreensTest.next;
import static com.velrovex.statusSaver.storydownloderforwhatsapp.StartScreensTest.prefs;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Howtouse.HowToUseMain;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.AppSettings;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.SettingsActivity;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Locale;

/** Job 11: the main screen's drawer, toolbar, tabs, exit sheet, permission and locale. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Runs the full create, start and resume cycle, so the storage request made during setup is
     * already recorded when a test begins.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so that a queued snackbar gets attached. Returns null when the
     * activity holds no snackbar text view.
     */
    static String snackbar(MainActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void drawerItemsToolbarIconsAndTabsDoTheirWork() {
        MainActivity a = main();
        NavigationView nav = a.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(AppSettings.class.getName(), next(a));
        nav.getMenu().performIdentifierAction(R.id.nav_how_to_use, 0);
        assertEquals(HowToUseMain.class.getName(), next(a));
        // Opening the intro from the drawer sets isFromMain. The intro reads this flag to return
        // to the main screen on Got it instead of opening the main screen anew.
        assertTrue(a.prefs.getBoolean("isFromMain", false));
        nav.getMenu().performIdentifierAction(R.id.nav_status, 0);
        // No com.whatsapp package is registered with the test package manager at this point, so
        // the status item falls back to the not-installed snackbar.
        assertEquals("WhatsApp is not installed", snackbar(a));

        a.findViewById(R.id.img_menu).performClick();
        assertEquals(SettingsActivity.class.getName(), next(a));
        a.findViewById(R.id.img_wp).performClick();
        assertEquals("WhatsApp is not installed", snackbar(a));

        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The selected tab's icon carries a colour filter and the others carry none. Selecting tab
        // 2 moves both the filter and the pager page.
        assertNotNull(tabs.getTabAt(0).getIcon().getColorFilter());
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull(tabs.getTabAt(2).getIcon().getColorFilter());
        assertNull(tabs.getTabAt(0).getIcon().getColorFilter());

        // Registering a launchable com.whatsapp activity makes the toolbar menu action start it;
        // the started component must equal this one.
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(wa);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(wa, launcher);
        shadowOf(a).clickMenuItem(R.id.action_whatsapp);
        assertEquals(wa, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void backShowsTheExitSheetWhoseExitEndsTheScreenAndALaterBackEndsIt() {
        MainActivity a = main();
        // The first back press shows exitDialog instead of finishing, and its txt_exit item then
        // finishes the screen.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.findViewById(R.id.txt_exit).performClick();
        assertTrue(a.isFinishing());

        // Dismissing the sheet leaves the screen open, and a later back press finishes it.
        MainActivity b = main();
        b.onBackPressed();
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(b.isFinishing());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void grantingStorageCreatesTheSaveFolderAndRefusingClosesTheScreen() {
        File folder = new File(Environment.getExternalStorageDirectory(), "Cst-Saver");
        MainActivity a = main();
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        assertFalse(folder.exists());
        // Results are fed back by hand with the same request code 20; both granted (0) creates the
        // Cst-Saver folder.
        a.onRequestPermissionsResult(20, asked, new int[] {0, 0});
        assertTrue(folder.isDirectory());
        MainActivity b = main();
        // An empty result leaves the screen open, while both results refused (-1) finish it.
        b.onRequestPermissionsResult(20, new String[0], new int[0]);
        assertFalse(b.isFinishing());
        b.onRequestPermissionsResult(20, asked, new int[] {-1, -1});
        assertTrue(b.isFinishing());
    }

    @Test
    public void storedSettingsStartTheServiceOpenTheVideoTabAndApplyTelugu() {
        // The default locale is restored in finally so that a language change made by the screen
        // cannot leak into later tests.
        Locale before = Locale.getDefault();
        prefs("isNotification", true);
        // The chosen language lives in the mPrefs file under its own key; "te" selects Telugu
        // resources.
        RuntimeEnvironment.getApplication().getSharedPreferences("mPrefs", 0).edit()
                .putString("Locale.Helper.Selected.Language", "te").commit();
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("video", true)).setup().get();
            // The video extra selects pager page 1, and isNotification set to true makes the
            // screen start MyNotificationService.
            assertEquals(1, a.viewPager.getCurrentItem());
            assertEquals("te", a.getResources().getConfiguration().locale.getLanguage());
            assertEquals(MyNotificationService.class.getName(),
                    shadowOf(a).getNextStartedService().getComponent().getClassName());
        } finally {
            Locale.setDefault(before);
        }
    }
}
