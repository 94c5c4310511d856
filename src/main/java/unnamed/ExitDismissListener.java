package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/**
 * The exit sheet's dismiss: backPressedOnce stays set, so the next back ends the main screen.
 */
public class ExitDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public ExitDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only logs. Dismissing leaves backPressedOnce as it is, so nothing is reset here.
        Log.d("mainAct", "onDismiss: backPressedOnce=" + activity.backPressedOnce);
    }
}
