/*
 * Checks two start screens using Robolectric's paused main looper to step time. Splash chooses
 * between the intro and the main screen from isFirstTime, and HowToUseMain has three pages with
 * dots, arrows and a button. prefs writes a boolean into mPrefs before an activity is built, and
 * next reads the class name of the next started activity. Both helpers are shared with the other
 * test classes.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Howtouse.HowToUseMain;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Splash.Splash;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Jobs 1 and 2: the launcher's Splash and the three-page intro. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * commit writes synchronously, so the value is in place before the activity under test reads
     * it.
     */
    static void prefs(String key, boolean value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mPrefs", 0).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns null when nothing was started. Each call consumes the intent it reads, so a second
     * call sees the activity started after it.
     */
    static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensTheIntroAndLaterOnesTheMainScreenAfterTwoSeconds() {
        // Without isFirstTime, the splash opens the intro at once and finishes.
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(HowToUseMain.class.getName(), next(first));
        assertTrue(first.isFinishing());

        prefs("isFirstTime", true);
        Splash later = Robolectric.buildActivity(Splash.class).setup().get();
        // 1.9 seconds is not yet enough and a further 0.2 seconds is, which brackets a two-second
        // delay.
        shadowOf(later.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(later));
        shadowOf(later.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(later));
        assertTrue(later.isFinishing());
    }

    /**
     * Returns the resource id of the drawable a page dot was set from, telling circle_green from
     * circle_grey.
     */
    static int dot(HowToUseMain a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lets the smooth scroll run out and draws its last frame. */
    static void settle(ViewPager pager) {
        shadowOf(pager.getContext().getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    @Test
    public void introPagesFollowTheButtonsAndGotItOpensTheMainScreen() {
        HowToUseMain a = Robolectric.buildActivity(HowToUseMain.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        Button button = a.findViewById(R.id.next_btn);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first page the left arrow keeps the pager at page 0.
        a.findViewById(R.id.left_arrow).performClick();
        assertEquals(0, pager.getCurrentItem());
        button.performClick();
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.circle_green, dot(a, R.id.circle2));
        a.findViewById(R.id.right_arrow).performClick();
        settle(pager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Got it", button.getText().toString());
        assertEquals(R.drawable.circle_green, dot(a, R.id.circle3));
        assertEquals(R.drawable.circle_grey, dot(a, R.id.circle1));
        // On the last page the button reads Got it and back does not finish the intro. Got it then
        // sets isFirstTime and opens the main screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        button.performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.getSharedPreferences("mPrefs", 0).getBoolean("isFirstTime", false));
    }

    @Test
    public void introOpenedFromTheDrawerReturnsOnGotIt() {
        prefs("isFromMain", true);
        // With isFromMain set, Got it on page 2 finishes the intro and starts nothing.
        HowToUseMain a = Robolectric.buildActivity(HowToUseMain.class).setup().pause().resume().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        a.findViewById(R.id.next_btn).performClick();
        assertTrue(a.isFinishing());
        assertNull(next(a));
    }
}
