/*
 * Tests MyNotificationService by creating it with a vibration preference and starting it. A new
 * file is then dropped into the statuses folder and the test waits for notification id 4.
 * newStatus checks that this notification opens MainActivity with a video extra that matches an
 * .mp4 name, and that vibration follows the preference. It also checks that removing the task
 * restarts the service, that an ORIO intent makes it stop itself, and that destroying it clears
 * isServiceRunning.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** Job 15: the foreground service that watches the statuses folder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    /**
     * Polls up to 100 times at 100 ms, about ten seconds, because the notification arrives from
     * outside the test thread. Returns null if nothing has been posted by then.
     */
    static Notification awaitStatusNotification(NotificationManager nm) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(nm).getNotification(4) == null; i++) Thread.sleep(100);
        return shadowOf(nm).getNotification(4);
    }

    void newStatus(String name, boolean vibration) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // mkdirs must succeed, so the folder cannot exist beforehand. The vibration preference is
        // written before startCommand so that the service sees it.
        assertTrue(folder.mkdirs());
        ServiceController<MyNotificationService> c = Robolectric.buildService(MyNotificationService.class).create();
        MyNotificationService s = c.get();
        s.getSharedPreferences("mPrefs", 0).edit().putBoolean("isVibration", vibration).commit();
        c.startCommand(0, 1);
        assertTrue(s.prefs.getBoolean("isServiceRunning", false));
        // Id 3 is the foreground notification of the running service, which keeps it apart from
        // the per-status notification posted under id 4.
        assertEquals(3, shadowOf(s).getLastForegroundNotificationId());
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            assertTrue(new File(folder, name).createNewFile());
            Notification n = awaitStatusNotification(nm);
            assertNotNull(n);
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(name.endsWith(".mp4"), open.getBooleanExtra("video", false));
            Vibrator v = (Vibrator) s.getSystemService(Context.VIBRATOR_SERVICE);
            assertEquals(vibration, shadowOf(v).isVibrating());

            s.onTaskRemoved(null);
            assertEquals(MyNotificationService.class.getName(),
                    shadowOf(s).getNextStartedService().getComponent().getClassName());
            s.onStartCommand(new Intent("ORIO"), 0, 2);
            assertTrue(shadowOf(s).isStoppedBySelf());
        } finally {
            // destroy runs in finally so the service is torn down even when an assertion fails.
            c.destroy();
        }
        assertFalse(s.prefs.getBoolean("isServiceRunning", true));
    }

    @Test
    public void aNewVideoStatusNotifiesForTheVideoTabAndVibrates() throws Exception {
        newStatus("b.mp4", true);
    }

    @Test
    public void aNewImageStatusNotifiesWithoutVibrationWhenItIsOff() throws Exception {
        newStatus("a.jpg", false);
    }
}
