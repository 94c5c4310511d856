package unnamed;

import android.animation.LayoutTransition;

/**
 * A {@link LayoutTransition} that always reports that the layout is changing.
 */
public final class ChangingLayoutTransition extends LayoutTransition {
  @Override
  public boolean isChangingLayout() {
    return true;
  }
}
