package unnamed;

import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** The exit sheet's Exit: closes the sheet and ends the main screen. */
public class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before finish, so it isn't left on a finishing activity's window.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
