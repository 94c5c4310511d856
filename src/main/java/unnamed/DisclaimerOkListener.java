/*
 * Works as either a view click or a dialog-button click. The view path dismisses the dialog stored
 * at construction. The dialog path dismisses whichever dialog reported the click, so instances
 * from the Fragment constructor, which store none, go through the dialog path.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

/** OK of the disclaimer: closes AppSettings's dialog (a view's click) or the preference alert. */
public class DisclaimerOkListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Dialog dialog;

    public DisclaimerOkListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public DisclaimerOkListener(Fragment fragment) {
        this.dialog = null;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
