/*
 * Handed to the ad manager. Either ad outcome starts AppSettings from the drawer's activity.
 */
package unnamed;

import android.content.Intent;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Settings.AppSettings;

/** The drawer's Settings item: after the ad opens AppSettings. */
public class SettingsAdCallback implements AdManager.AdCallback {
    public final NavigationItemListener listener;

    public SettingsAdCallback(NavigationItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        listener.activity.startActivity(new Intent(listener.activity, AppSettings.class));
    }

    @Override
    public void onAdFailed() {
        // A failed ad takes the same path as a closed one, so AppSettings opens whatever the ad
        // does.
        onAdClosed();
    }
}
