package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * An inset listener for {@link ViewPager} layouts.
 *
 * <p>It dispatches the insets to every direct child of the pager and then applies, on each side,
 * the smallest inset seen.
 */
public class PagerInsetsListener implements OnApplyWindowInsetsListener {
  public final Rect tempRect;
  public final ViewPager pager;

  public PagerInsetsListener(ViewPager pager) {
    this.pager = pager;
    this.tempRect = new Rect();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);

    // Nothing left to dispatch once the insets are consumed
    if (applied.isConsumed()) {
      return applied;
    }

    tempRect.left = applied.getSystemWindowInsetLeft();
    tempRect.top = applied.getSystemWindowInsetTop();
    tempRect.right = applied.getSystemWindowInsetRight();
    tempRect.bottom = applied.getSystemWindowInsetBottom();
    int childCount = pager.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = pager.getChildAt(i);
      // ViewCompat.dispatchApplyWindowInsets of core 1.3.0 returns the insets given, not the page's
      WindowInsetsCompat childInsets = WindowInsetsCompat.toWindowInsetsCompat(child.dispatchApplyWindowInsets(applied.toWindowInsets()));
      tempRect.left = Math.min(childInsets.getSystemWindowInsetLeft(), tempRect.left);
      tempRect.top = Math.min(childInsets.getSystemWindowInsetTop(), tempRect.top);
      tempRect.right = Math.min(childInsets.getSystemWindowInsetRight(), tempRect.right);
      tempRect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), tempRect.bottom);
    }

    return applied.replaceSystemWindowInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
  }
}
