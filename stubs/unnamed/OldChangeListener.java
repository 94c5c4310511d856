// Stands in for DefaultItemAnimator's private end listener of the old view's change animation:
// resets the view, reports the change finished and drops the holder from the running ones.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class OldChangeListener extends AnimatorListenerAdapter {
  final ItemChangeAnimator owner;
  final RecyclerView.ViewHolder holder;
  final boolean oldItem;
  final ViewPropertyAnimator animator;
  final View view;

  public OldChangeListener(ItemChangeAnimator owner, ItemChangeAnimator.ItemChangeInfo info,
      ViewPropertyAnimator animator, View view) {
    this(owner, info.oldHolder, true, animator, view);
  }

  OldChangeListener(ItemChangeAnimator owner, RecyclerView.ViewHolder holder, boolean oldItem,
      ViewPropertyAnimator animator, View view) {
    this.owner = owner;
    this.holder = holder;
    this.oldItem = oldItem;
    this.animator = animator;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    animator.setListener(null);
    view.setAlpha(1f);
    view.setTranslationX(0f);
    view.setTranslationY(0f);
    owner.dispatchChangeFinished(holder, oldItem);
    // DefaultItemAnimator then calls dispatchFinishedWhenDone; this stub does not.
    owner.animatingHolders.remove(holder);
  }
}
