// Stands in for FloatingActionButton's package-private animation controller: the button, the state
// of its show/hide animation (0 none, 2 showing) and the animator that runs.
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabController {
  public final FloatingActionButton view;
  public int animState;
  public Animator currentAnimator;

  public FabController(FloatingActionButton view) {
    this.view = view;
  }

  public interface VisibilityListener {
  }
}
