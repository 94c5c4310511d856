/*
 * Drives AppSettings, the preference-based SettingsActivity and About with Robolectric. Each test
 * clicks rows or preferences and checks what results: the mPrefs values written, the tick
 * drawables shown, the dialogs opened, and the activities or MyNotificationService intents
 * started. assertService and tick read these results back from the shadows.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.velrovex.statusSaver.storydownloderforwhatsapp.StartScreensTest.next;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.About.About;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.AppSettings;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 12 to 14: the settings screen, the preference settings screen and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Reads the latest started service intent and checks its class and action. Turning
     * notifications on starts the service with no action, while turning them off sends the ORIO
     * action.
     */
    static void assertService(android.app.Activity a, String action) {
        Intent i = shadowOf(a).getNextStartedService();
        assertEquals(MyNotificationService.class.getName(), i.getComponent().getClassName());
        assertEquals(action, i.getAction());
    }

    /**
     * Returns the drawable resource id the ImageView was last set from, so ticka and tickbg can be
     * told apart.
     */
    static int tick(AppSettings a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsRowsStoreTheirStateAndOpenTheirTargets() {
        AppSettings a = Robolectric.buildActivity(AppSettings.class).setup().get();
        SharedPreferences p = a.prefs;
        // With nothing stored, notifications show as on (ticka) and vibration as off (tickbg).
        assertEquals(R.drawable.ticka, tick(a, R.id.iv_check_unceck_notifi));
        assertEquals(R.drawable.tickbg, tick(a, R.id.iv_check_unceck_vib));
        assertTrue(((TextView) a.findViewById(R.id.download_location)).getText().toString().endsWith("/Cst-Saver"));

        // Both the row and its tick image toggle isNotification: the row turns it off here, and
        // the tick turns it back on.
        a.findViewById(R.id.rl_notifications).performClick();
        assertFalse(p.getBoolean("isNotification", true));
        assertEquals(R.drawable.tickbg, tick(a, R.id.iv_check_unceck_notifi));
        assertService(a, "ORIO");
        a.findViewById(R.id.iv_check_unceck_notifi).performClick();
        assertTrue(p.getBoolean("isNotification", false));
        assertService(a, null);
        a.findViewById(R.id.rl_vib).performClick();
        assertTrue(p.getBoolean("isVibration", false));
        assertEquals(R.drawable.ticka, tick(a, R.id.iv_check_unceck_vib));

        a.findViewById(R.id.rl_about).performClick();
        assertEquals(About.class.getName(), next(a));
        // Each of these four rows must start some activity; their targets are not checked.
        for (int id : new int[] {R.id.rl_privacy_policy, R.id.txt_more, R.id.txt_share, R.id.txt_rate}) {
            a.findViewById(id).performClick();
            assertNotNull(shadowOf(a).getNextStartedActivity());
        }
        // The disclaimer is a custom dialog that its ok_txt view closes.
        a.findViewById(R.id.rl_disclaimer).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ok_txt).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void preferenceScreenOpensItsTargetsAndItsSwitchesDriveTheService() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivity.SettingsFragment f = (SettingsActivity.SettingsFragment)
                a.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The preference keys about, privacy_policy and disclaimer do the same jobs as the
        // AppSettings rows; privacy_policy starts an ACTION_VIEW intent.
        f.findPreference("about").performClick();
        assertEquals(About.class.getName(), next(a));
        f.findPreference("privacy_policy").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        f.findPreference("disclaimer").performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The alert dialog dismisses through a message on the main looper, so the looper is idled
        // before the check.
        shadowOf(a.getMainLooper()).idle();
        assertFalse(d.isShowing());

        SharedPreferences p = a.getSharedPreferences("mPrefs", 0);
        SwitchPreferenceCompat notifications = f.findPreference("notifications");
        // The switch starts off, so here the first click turns notifications on, whereas the first
        // click on the AppSettings row turned them off.
        notifications.performClick();
        assertTrue(p.getBoolean("isNotification", false));
        assertService(a, null);
        notifications.performClick();
        assertFalse(p.getBoolean("isNotification", true));
        assertService(a, "ORIO");
        ((SwitchPreferenceCompat) f.findPreference("vibration")).performClick();
        assertTrue(p.getBoolean("isVibration", false));
    }

    @Test
    public void aboutShowsTheVersionAndMailsFeedback() {
        About a = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("1.0", ((TextView) a.findViewById(R.id.txt_version_no)).getText().toString());
        // The email row starts an ACTION_SEND intent, and only its first recipient is checked.
        a.findViewById(R.id.rl_email_us).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
