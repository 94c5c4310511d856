package unnamed;

import android.animation.Animator;

// Advances the spinner's colour and trim state on each animation cycle.
public class RotationAnimationListener implements Animator.AnimatorListener {
    public final SpinnerDrawable ring;
    public final SpinnerDrawable.Ring state;

    public RotationAnimationListener(SpinnerDrawable ring, SpinnerDrawable.Ring state) {
        this.ring = ring;
        this.state = state;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        ring.applyTransformation(1f, state, true);
        state.startingStartTrim = state.startTrim;
        state.startingEndTrim = state.endTrim;
        state.startingRotation = state.rotation;
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        if (ring.finishing) {
            ring.finishing = false;
            animation.cancel();
            animation.setDuration(1332);
            animation.start();
            state.setShowArrow(false);
        } else {
            ring.rotationCount += 1f;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ring.rotationCount = 0f;
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override  public void onAnimationCancel(Animator animation) {
    }
}
