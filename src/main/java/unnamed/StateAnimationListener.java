/*
 * Tracks a FAB show animation: at start it makes the view visible and records state 2 and the
 * running animator on the controller; at end it resets both and notifies the optional callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class StateAnimationListener extends AnimatorListenerAdapter {
    public final FabController owner;
    public final boolean fromUser;
    public final FabController.VisibilityListener callback;

    public StateAnimationListener(FabController owner, boolean fromUser, FabController.VisibilityListener callback) {
        this.owner = owner;
        this.fromUser = fromUser;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Visibility is set at start so the view is visible while it animates in.
        owner.view.internalSetVisibility(View.VISIBLE, fromUser);
        owner.animState = 2;
        owner.currentAnimator = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animState = 0;
        owner.currentAnimator = null;
        if (callback != null) {
            // The callback must be a FabShownListener; any other VisibilityListener throws
            // ClassCastException here.
            FabShownListener shownListener = (FabShownListener) callback;
            shownListener.listener.onShown(shownListener.fab);
        }
    }
}
