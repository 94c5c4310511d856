// Stands in for DefaultItemAnimator's private end listener of the new view's change animation.
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class NewChangeListener extends OldChangeListener {
  public NewChangeListener(ItemChangeAnimator owner, ItemChangeAnimator.ItemChangeInfo info,
      ViewPropertyAnimator animator, View view) {
    super(owner, info.newHolder, false, animator, view);
  }
}
