/*
 * Walks the app from its launcher entry through each screen it opens in turn and renders every
 * screen to a PNG, as a Robolectric test. launch first puts three solid-colour JPEGs in the
 * external statuses folder and grants storage access. It then starts Splash, lets looper timers
 * and background decoding run, and saves the screen through save. After that it follows whatever
 * activity was started next, pressing next_btn when nothing was. The walk ends when no activity
 * with a component is started, or after ten screens.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Splash.Splash;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android's launcher would: Splash first, then every screen the app itself opens,
 * with its timers run and the intro's button pressed until it leaves. Each screen is saved as a PNG
 * under target/screens. Run with the command in the README; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Three 120x160 images in red, blue and yellow, named status0.jpg to status2.jpg, give the
        // status screens something to list.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        int[] colours = {Color.RED, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < colours.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(statuses, "status" + i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The person using the app has granted storage access, as the system dialog would record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // n both numbers the screenshot files and caps the walk at ten screens, so two screens
        // that open each other cannot loop forever.
        for (int n = 1; activity != null && n <= 10; n++) {
            // Three seconds of virtual time fire delayed posts, such as the splash's two-second
            // hand-off, before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            for (int wait = 0; wait < 10; wait++) {
                Thread.sleep(100); // lets Glide's background threads decode the thumbnails
                shadowOf(Looper.getMainLooper()).idle();
            }
            save(activity, new File(screens, n + "-" + activity.getClass().getSimpleName() + ".png"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The intro moves on only when its button is pressed, so up to three presses are
            // tried. A screen without next_btn stops trying at once.
            for (int press = 0; next == null && press < 3; press++) {
                View button = activity.findViewById(R.id.next_btn);
                if (button == null) break;
                button.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                next = shadowOf(activity).getNextStartedActivity();
            }
            // An intent without a component cannot be turned into an activity class here, so the
            // walk stops at that screen.
            if (next == null || next.getComponent() == null) break;
            System.out.println("opens " + next.getComponent().getClassName());
            // The started intent is passed on, so the next screen gets the same extras it would
            // have received.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Lays the decor view out at a fixed 1080x1920, because the test window has no real display
     * size. It then draws the view into a bitmap of the same size and writes it as a lossless PNG.
     */
    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
