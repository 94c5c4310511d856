package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

/**
 * Holds `dialog`, a progress dialog that can't be cancelled, for the screens to show while they
 * work.
 */
public class LoadingDialog {
    public final AlertDialog dialog;

    public LoadingDialog(Context context) {
        // Inflated with no parent, as the dialog attaches the view itself.
        dialog = new AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null))
                .setCancelable(false).create();
        // The transparent window background shows only the progress layout, not the dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
