/*
 * Handed to the ad manager. Either ad outcome starts HowToUseMain from the drawer's activity.
 */
package unnamed;

import android.content.Intent;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Howtouse.HowToUseMain;

/** The drawer's How-to-use item: after the ad opens the intro. */
public class HowToUseAdCallback implements AdManager.AdCallback {
    public final NavigationItemListener listener;

    public HowToUseAdCallback(NavigationItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        listener.activity.startActivity(new Intent(listener.activity, HowToUseMain.class));
    }

    @Override
    public void onAdFailed() {
        // A failed ad takes the same path as a closed one, so the intro opens whatever the ad
        // does.
        onAdClosed();
    }
}
