/*
 * Robolectric tests for listeners and helpers around RecyclerView, ViewPager and Material widgets,
 * each run inside a FragmentActivity with a Material theme. Views are added to the activity's
 * content frame. Animators are driven by advancing the main looper's clock through idle, so a test
 * can check the state before and after an animation ends. Where the widget under test keeps its
 * listener hooks package-private, as BottomAppBar does, the test reaches them by reflection and
 * observes them with a dynamic proxy.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListenerPiecesTest {
  FragmentActivity activity;
  ViewGroup content;

  @Before
  public void setUp() {
    ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
    // Material widgets check for a MaterialComponents theme and throw without one, so the theme is
    // set before setup creates the activity.
    controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
    activity = controller.setup().get();
    content = activity.findViewById(android.R.id.content);
  }

  /**
   * Advances the main looper's clock by ms, running animator frames and posted work that fall due
   * in that span.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Attached to the content frame so that visibility changes and animations run on an attached
   * view.
   */
  FloatingActionButton fab() {
    FloatingActionButton fab = new FloatingActionButton(activity);
    content.addView(fab);
    return fab;
  }

  @Test
  public void pendingChangesAnimateOnceThenSettle() {
    List<RecyclerView.ViewHolder> finished = new ArrayList<>();
    ItemChangeAnimator animator = new ItemChangeAnimator() {
      @Override public void onChangeFinished(RecyclerView.ViewHolder holder, boolean oldItem) { finished.add(holder); }
    };
    View oldView = new View(activity), newView = new View(activity), addedView = new View(activity);
    content.addView(oldView);
    content.addView(newView);
    // Starting faded and offset shows that the animation brings the new view back to full alpha
    // and zero translation.
    newView.setAlpha(0f);
    newView.setTranslationX(-10f);
    RecyclerView.ViewHolder oldHolder = new RecyclerView.ViewHolder(oldView) {};
    RecyclerView.ViewHolder newHolder = new RecyclerView.ViewHolder(newView) {};
    RecyclerView.ViewHolder added = new RecyclerView.ViewHolder(addedView) {};
    // The second entry has no old holder, so only the added view is animated for it.
    ArrayList<ItemChangeAnimator.ItemChangeInfo> batch = new ArrayList<>(List.of(
        new ItemChangeAnimator.ItemChangeInfo(oldHolder, newHolder, 0, 0, 10, 20),
        new ItemChangeAnimator.ItemChangeInfo(null, added, 0, 0, 0, 0)));
    animator.pendingChangeLists.add(batch);
    // Running the batch empties it, removes it from the pending lists and starts the old, new and
    // added holders in that order.
    new PendingItemAnimationsRunnable(animator, batch).run();
    assertTrue(batch.isEmpty());
    assertTrue(animator.pendingChangeLists.isEmpty());
    assertEquals(List.of(oldHolder, newHolder, added), animator.animatingHolders);
    // Twice the add duration lets every animation finish.
    idle(animator.addDuration * 2);
    assertTrue(animator.animatingHolders.isEmpty());
    // One finish callback per holder.
    assertEquals(3, finished.size());
    assertEquals(1f, oldView.getAlpha(), 0f);
    assertEquals(0f, oldView.getTranslationY(), 0f); // reset once faded out, for reuse
    assertEquals(0f, newView.getTranslationX(), 0f);
    assertEquals(1f, newView.getAlpha(), 0f);
  }

  @Test
  public void pagerHandsInsetsToEachPageAndAppliesTheSmallest() {
    ViewPager pager = new ViewPager(activity);
    // Each page replaces the insets with its own values, and per side the smallest wins: left
    // min(5,10)=5, top 20, right 30, bottom min(40,8)=8.
    int[][] kept = {{5, 20, 30, 40}, {10, 20, 30, 8}};
    for (int[] k : kept) {
      View page = new View(activity);
      ViewCompat.setOnApplyWindowInsetsListener(page, (v, in) -> in.replaceSystemWindowInsets(k[0], k[1], k[2], k[3]));
      pager.addView(page);
    }
    content.addView(pager);
    // The listener hands the insets to each page and combines the pages' results.
    ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));
    WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
    // as the window does it (ViewCompat's dispatch of core 1.3.0 hands back its argument)
    WindowInsetsCompat out = WindowInsetsCompat.toWindowInsetsCompat(pager.dispatchApplyWindowInsets(insets.toWindowInsets()));
    assertEquals(Insets.of(5, 20, 30, 8), out.getSystemWindowInsets());

    // With fitsSystemWindows set, the pager consumes the insets.
    pager.setFitsSystemWindows(true);
    assertTrue(pager.dispatchApplyWindowInsets(insets.toWindowInsets()).isConsumed());
  }

  @Test
  public void spinnerAdvancesEachCycleAndRestartsWhenFinishing() {
    SpinnerDrawable ring = new SpinnerDrawable();
    // Two ring colours; the repeat moves the ring to the second.
    SpinnerDrawable.Ring state = new SpinnerDrawable.Ring(0xff0000, 0x00ff00);
    // Robolectric plays an INFINITE animator's cycle twice (one repeat), clock advancing per frame
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addListener(new RotationAnimationListener(ring, state));
    // Preset to 5; after the repeat it reads 1.
    ring.rotationCount = 5f;
    animator.start();
    idle(1400);
    assertEquals(1f, ring.rotationCount, 0f);
    assertEquals(0x00ff00, state.color);
    // The repeat stores the current rotation and trim as the starting values of the next cycle.
    assertEquals(state.rotation, state.startingRotation, 0f);
    assertEquals(state.startTrim, state.startingStartTrim, 0f);
    // Arrow shown and finishing set, so the next repeat takes the finishing path.
    state.setShowArrow(true);
    ring.finishing = true;
    animator.start();
    idle(4000);
    // the finishing cycle restarts the spinner at full length without counting a turn
    assertFalse(ring.finishing);
    assertFalse(state.showArrow);
    // The finishing path sets the duration to 1332 ms and hides the arrow, while the count and
    // colour index stay where the earlier cycle left them.
    assertEquals(1332, animator.getDuration());
    assertEquals(1f, ring.rotationCount, 0f);
    assertEquals(1, state.colorIndex);
  }

  @Test
  public void fabShowAnimationTracksStateAndTellsTheListener() {
    FloatingActionButton fab = fab();
    // Starts invisible, so the listener's show can be seen in the result.
    fab.internalSetVisibility(View.INVISIBLE, false);
    FabController owner = new FabController(fab);
    List<FloatingActionButton> shown = new ArrayList<>();
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
    animator.addListener(new StateAnimationListener(owner, true, new FabShownListener(fab,
        new FloatingActionButton.OnVisibilityChangedListener() {
          @Override public void onShown(FloatingActionButton f) { shown.add(f); }
        })));
    animator.start();
    // On start the listener makes the fab visible, records state 2 and keeps the animator as
    // current.
    assertEquals(View.VISIBLE, fab.getVisibility());
    assertEquals(2, owner.animState);
    assertSame(animator, owner.currentAnimator);
    idle(200);
    // On end the state returns to 0, the animator is released and onShown fires once with the fab.
    assertEquals(0, owner.animState);
    assertNull(owner.currentAnimator);
    assertEquals(List.of(fab), shown);
  }

  @Test
  public void snackbarIsHiddenWhenItsExitAnimationEnds() {
    Snackbar bar = Snackbar.make(content, "m", Snackbar.LENGTH_INDEFINITE);
    List<Integer> dismissed = new ArrayList<>();
    bar.addCallback(new Snackbar.Callback() {
      @Override public void onDismissed(Snackbar s, int event) { dismissed.add(event); }
    });
    bar.show();
    // Lets the show animation finish so the snackbar view is attached.
    idle(1000);
    assertNotNull(bar.getView().getParent());
    Animator exit = ValueAnimator.ofFloat(0f, 1f).setDuration(50);
    // The listener is given the dismiss event that it reports when the exit animation ends.
    exit.addListener(new SnackbarAnimationListener(bar, Snackbar.Callback.DISMISS_EVENT_SWIPE));
    exit.start();
    idle(200);
    // The end hides the snackbar: the callback gets the swipe event, the view is detached and
    // nothing stays queued.
    assertEquals(List.of(Snackbar.Callback.DISMISS_EVENT_SWIPE), dismissed);
    assertNull(bar.getView().getParent());
    assertFalse(bar.isShownOrQueued());
  }

  @Test
  public void hiddenFabMovesToTheBarsEndShowsAgainAndEndsTheBarsAnimation() throws Exception {
    BottomAppBar bar = new BottomAppBar(activity);
    // 720 pixels wide, so the bar's centre is at 360.
    bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
    // A right inset of 40, which the end position below must subtract.
    bar.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
        .setSystemWindowInsets(Insets.of(0, 0, 40, 0)).build().toWindowInsets());
    // the bar's animation listeners are package-private; the bar counts a mode change before hiding the fab
    Class<?> type = Class.forName(BottomAppBar.class.getName() + "$AnimationListener");
    List<String> heard = new ArrayList<>();
    Object listener = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> heard.add(m.getName()));
    Method add = BottomAppBar.class.getDeclaredMethod("addAnimationListener", type);
    add.setAccessible(true);
    // Registers the recording proxy, then starts one bar animation so that its end can be
    // observed.
    add.invoke(bar, listener);
    Method start = BottomAppBar.class.getDeclaredMethod("dispatchAnimationStart");
    start.setAccessible(true);
    start.invoke(bar);
    FloatingActionButton fab = fab();
    fab.hide(new BottomAppBarFabListener(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END));
    idle(1000);
    int endOffset = activity.getResources().getDimensionPixelOffset(com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
    // The end position is half the bar width minus the end offset minus the right inset: 360 -
    // offset - 40.
    assertEquals(360 - endOffset - 40, fab.getTranslationX(), 0f);
    assertEquals(View.VISIBLE, fab.getVisibility());
    // The listener also shows the fab again and ends the bar animation started above.
    assertEquals(List.of("onAnimationStart", "onAnimationEnd"), heard);
    // Centre mode puts the fab back at translation 0.
    new BottomAppBarFabListener(bar, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER).onHidden(fab);
    assertEquals(0f, fab.getTranslationX(), 0f);
  }

  @Test
  public void dropdownTogglesOnTapButNotOnTheTapThatClosedIt() {
    AutoCompleteTextView view = new AutoCompleteTextView(activity);
    view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, List.of("a", "b")));
    content.addView(view);
    DropdownIconDelegate delegate = new DropdownIconDelegate(view);
    // The touch listener routes taps to the delegate, which toggles the popup.
    view.setOnTouchListener(new DropdownTouchListener(delegate, view));
    // An ACTION_UP at (1, 1), inside the view.
    Runnable tap = () -> {
      long now = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
    };
    tap.run();
    assertTrue(view.isPopupShowing());
    tap.run();
    assertFalse(view.isPopupShowing());
    tap.run();
    view.dismissDropDown(); // closed by the touch itself, outside the popup
    // The tap right after an outside dismissal is ignored instead of reopening the popup.
    tap.run();
    assertFalse(view.isPopupShowing());
    // The tap after that opens the popup again.
    tap.run();
    assertTrue(view.isPopupShowing());
  }

  @Test
  public void toggleDescribesYearOrDaySelection() {
    CalendarPicker picker = new CalendarPicker();
    // commitNow attaches the picker synchronously before the delegate uses it.
    activity.getSupportFragmentManager().beginTransaction().add(picker, "p").commitNow();
    picker.yearSelector = new View(activity);
    View toggle = new View(activity);
    toggle.setContentDescription("toggle");
    content.addView(toggle);
    // The delegate sets the role description from yearSelector's visibility: while it is visible
    // the toggle offers day selection, and once it is gone it offers year selection.
    ViewCompat.setAccessibilityDelegate(toggle, new YearPickerAccessibilityDelegate(picker));
    AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.wrap(toggle.createAccessibilityNodeInfo());
    assertEquals(activity.getString(R.string.mtrl_picker_toggle_to_day_selection), info.getRoleDescription());
    picker.yearSelector.setVisibility(View.GONE);
    info = AccessibilityNodeInfoCompat.wrap(toggle.createAccessibilityNodeInfo());
    assertEquals(activity.getString(R.string.mtrl_picker_toggle_to_year_selection), info.getRoleDescription());
  }
}
