/*
 * Forwards each click to AppSettings's onBackPressed, so the toolbar icon does exactly what the
 * device back key does on that screen.
 */
package unnamed;

import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.AppSettings;

/** AppSettings's toolbar back. */
public class SettingsBackListener implements View.OnClickListener {
    public final AppSettings activity;

    public SettingsBackListener(AppSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
