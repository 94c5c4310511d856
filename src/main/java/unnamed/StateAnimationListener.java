package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StateAnimationListener extends AnimatorListenerAdapter {
    public final FabController owner;
    public final boolean animateIn;
    public final FabController.VisibilityListener callback;

    public StateAnimationListener(FabController owner, boolean animateIn, FabController.VisibilityListener callback) {
        this.owner = owner;
        this.animateIn = animateIn;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.view.internalSetVisibility(0, animateIn);
        owner.animState = 2;
        owner.currentAnimator = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.animState = 0;
        owner.currentAnimator = null;
        FabController.VisibilityListener c = callback;
        if (c != null) {
            FabShownListener shownListener = (FabShownListener) c;
            shownListener.listener.onShown(shownListener.fab);
        }
    }
}
