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
    WindowInsetsCompat dispatchedI = ViewCompat.onApplyWindowInsets(view, insets);

    // Nothing left to dispatch once the insets are consumed
    if (dispatchedI.isConsumed()) {
      return dispatchedI;
    }

    tempRect.left = dispatchedI.getSystemWindowInsetLeft();
    tempRect.top = dispatchedI.getSystemWindowInsetTop();
    tempRect.right = dispatchedI.getSystemWindowInsetRight();
    tempRect.bottom = dispatchedI.getSystemWindowInsetBottom();
    int childCount = pager.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = pager.getChildAt(i);
      // ViewCompat.dispatchApplyWindowInsets of core 1.3.0 returns the insets given, not the page's
      WindowInsetsCompat dispatchedI2 = WindowInsetsCompat.toWindowInsetsCompat(child.dispatchApplyWindowInsets(dispatchedI.toWindowInsets()));
      tempRect.left = Math.min(dispatchedI2.getSystemWindowInsetLeft(), tempRect.left);
      tempRect.top = Math.min(dispatchedI2.getSystemWindowInsetTop(), tempRect.top);
      tempRect.right = Math.min(dispatchedI2.getSystemWindowInsetRight(), tempRect.right);
      tempRect.bottom = Math.min(dispatchedI2.getSystemWindowInsetBottom(), tempRect.bottom);
    }

    return dispatchedI.replaceSystemWindowInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
  }
}
