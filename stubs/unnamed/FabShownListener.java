// Stands in for FloatingActionButton's private wrapper that hands its internal "shown" event to the
// user's OnVisibilityChangedListener.
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabShownListener implements FabController.VisibilityListener {
  public final FloatingActionButton fab;
  public final FloatingActionButton.OnVisibilityChangedListener listener;

  public FabShownListener(FloatingActionButton fab, FloatingActionButton.OnVisibilityChangedListener listener) {
    this.fab = fab;
    this.listener = listener;
  }
}
