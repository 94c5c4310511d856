// Stands in for Material's package-private exposed-dropdown end icon delegate: the dropdown opens
// or closes on a tap, except that a tap whose touch already closed the popup does not reopen it.
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownIconDelegate {
  public final AutoCompleteTextView view;
  public boolean popupDirty;

  public DropdownIconDelegate(AutoCompleteTextView view) {
    this.view = view;
    view.setOnDismissListener(() -> popupDirty = true);
  }

  public boolean isPopupShowing() {
    return view.isPopupShowing();
  }

  public static void toggleDropdown(DropdownIconDelegate owner, AutoCompleteTextView view) {
    if (owner.popupDirty) {
      owner.popupDirty = false;
    } else if (view.isPopupShowing()) {
      view.dismissDropDown();
      owner.popupDirty = false;
    } else {
      view.requestFocus();
      view.showDropDown();
    }
  }
}
