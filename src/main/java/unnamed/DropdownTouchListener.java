/*
 * Touch listener that, when a finger lifts, toggles the dropdown of the given AutoCompleteTextView
 * through its DropdownIconDelegate.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownTouchListener implements View.OnTouchListener {
    public final DropdownIconDelegate owner;
    public final AutoCompleteTextView autoCompleteTextView;

    public DropdownTouchListener(DropdownIconDelegate owner, AutoCompleteTextView autoCompleteTextView) {
        this.owner = owner;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // popupDirty is cleared only while the popup shows; the toggle runs either way.
            if (owner.isPopupShowing()) {
                owner.popupDirty = false;
            }
            DropdownIconDelegate.toggleDropdown(owner, autoCompleteTextView);
        }
        // Returning false leaves the event unconsumed, so the text view still handles the touch
        // itself.
        return false;
    }
}
