package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
    // onViewHidden is package-private: out of sight, the bar's own dismissal goes straight to it
    bar.getView().setVisibility(View.GONE);
    bar.dismiss();
  }
}
