/*
 * Listener on the spinner's repeating animator: each repeat finishes the current cycle, copies the
 * ring's trim and rotation into its starting values and moves to the next colour, while each start
 * resets the rotation count.
 */
package unnamed;

import android.animation.Animator;

// Advances the spinner's colour and trim state on each animation cycle.
public class RotationAnimationListener implements Animator.AnimatorListener {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.Ring ring;

    public RotationAnimationListener(SpinnerDrawable drawable, SpinnerDrawable.Ring ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Runs the transformation at 1, the end of the cycle, before the current trim and rotation
        // become the next cycle's starting values.
        drawable.applyTransformation(1f, ring, true);
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // Colour index wraps, e.g. with 4 colours index 3 goes to 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        // A pending finish restarts the animator with a 1332 ms duration and hides the arrow
        // instead of counting another rotation.
        if (drawable.finishing) {
            drawable.finishing = false;
            animation.cancel();
            animation.setDuration(1332);
            animation.start();
            ring.setShowArrow(false);
        } else {
            drawable.rotationCount += 1f;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        drawable.rotationCount = 0f;
    }

    @Override public void onAnimationEnd(Animator animation) {
    }

    @Override  public void onAnimationCancel(Animator animation) {
    }
}
