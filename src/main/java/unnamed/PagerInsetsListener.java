package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * An inset listener for {@link ViewPager} layouts.
 *
 * <p>It dispatches the insets to every direct child of the pager and then applies, on each side,
 * the smallest inset seen.
 */
public class PagerInsetsListener implements InsetsListener {
  public final Rect tempRect;
  public final ViewPager pager;

  public PagerInsetsListener(ViewPager pager) {
    this.pager = pager;
    this.tempRect = new Rect();
  }

  @Override
  public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
    InsetsCompat dispatchedI = ViewInsets.applyInsets(view, insets);

    // Nothing left to dispatch once the insets are consumed
    if (dispatchedI.isConsumed()) {
      return dispatchedI;
    }

    tempRect.left = dispatchedI.getLeftInset();
    tempRect.top = dispatchedI.getTopInset();
    tempRect.right = dispatchedI.getRightInset();
    tempRect.bottom = dispatchedI.getBottomInset();
    int childCount = pager.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = pager.getChildAt(i);
      InsetsCompat dispatchedI2 = ViewInsets.dispatchInsets(child, dispatchedI);
      tempRect.left = Math.min(dispatchedI2.getLeftInset(), tempRect.left);
      tempRect.top = Math.min(dispatchedI2.getTopInset(), tempRect.top);
      tempRect.right = Math.min(dispatchedI2.getRightInset(), tempRect.right);
      tempRect.bottom = Math.min(dispatchedI2.getBottomInset(), tempRect.bottom);
    }

    return dispatchedI.replaceInsets(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom);
  }
}
