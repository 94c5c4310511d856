package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The delete dialog's NO: closes the dialog and keeps the file and the viewer. */
public class NoDeleteClickListener implements DialogInterface.OnClickListener {
    public NoDeleteClickListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the activity passed in is not kept.
        dialog.dismiss();
    }
}
