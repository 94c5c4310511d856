/*
 * Starts SettingsActivity from MainActivity on every click, with no ad in front. The drawer's
 * Settings item is different: it goes through an ad to AppSettings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.SettingsActivity;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** The toolbar's menu icon: opens the preference settings screen. */
public class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
