package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** When the download animation ends, shows the complete text and a back button that closes the dialog. */
public class DownloadCompleteListener extends AnimatorListenerAdapter {
    public final Button backButton;
    public final TextView text;
    public final Dialog dialog;

    /**
     * The owner is accepted but not stored.
     */
    public DownloadCompleteListener(Object owner, Button backButton, TextView text, Dialog dialog) {
        this.backButton = backButton;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Text and button appear only once the animation has ended. A cancelled animation also
        // ends up here.
        text.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(v -> dialog.dismiss());
    }
}
