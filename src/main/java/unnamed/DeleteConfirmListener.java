/*
 * Holds the activity and file path given at construction and acts on them once, when YES is
 * clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.io.File;

/** The delete dialog's YES: deletes the file and closes the viewer. */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String path;

    public DeleteConfirmListener(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null path skips the deletion, but the dialog still closes and the activity still
        // finishes.
        if (path != null) new File(path).delete();
        dialog.dismiss();
        activity.finish();
    }
}
