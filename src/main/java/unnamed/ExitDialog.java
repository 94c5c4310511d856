/*
 * A bottom sheet with the Material library's default behaviour, built on the given context and
 * adding nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The main screen's exit sheet. */
public class ExitDialog extends BottomSheetDialog {
    public ExitDialog(Context context) {
        super(context);
    }
}
