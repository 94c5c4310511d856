package unnamed;

import android.content.Intent;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Splash.Splash;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** After the splash's ad (shown or not) opens the main screen and closes the splash. */
public class SplashNavigator implements AdManager.AdCallback {
    public final Splash activity;

    public SplashNavigator(Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdFailed() {
        onAdClosed();
    }
}
