package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Tells the bar that it has been hidden once its exit animation ends.
 */
public class SnackbarAnimationListener extends AnimatorListenerAdapter {
  public final BaseTransientBottomBar bar;
  public final int dismissEvent;

  public SnackbarAnimationListener(BaseTransientBottomBar bar, int dismissEvent) {
    this.bar = bar;
    this.dismissEvent = dismissEvent;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // onViewHidden is package-private in Material, so it is reached by reflection
    try {
      java.lang.reflect.Method onViewHidden = BaseTransientBottomBar.class.getDeclaredMethod("onViewHidden", int.class);
      onViewHidden.setAccessible(true);
      onViewHidden.invoke(bar, dismissEvent);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
