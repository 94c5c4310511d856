// Stand-in for the ad network's interstitial ads: there is never an ad, so every request fails at once.
package unnamed;

import android.app.Activity;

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
