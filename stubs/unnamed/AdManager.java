package unnamed;

import android.app.Activity;

/**
 * Stand-in for the ad network's interstitial ads. There is never an ad here, so every request
 * reports failure at once and the caller goes on.
 */
public class AdManager {

    public interface AdCallback {
        void onAdClosed();

        void onAdFailed();
    }

    public AdManager(Activity activity) {
    }

    public void show(AdCallback callback) {
        callback.onAdFailed();
    }

    public void showAd(AdCallback callback) {
        show(callback);
    }

    public void showInterstitial(AdCallback callback) {
        show(callback);
    }
}
