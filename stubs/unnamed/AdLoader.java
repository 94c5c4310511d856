package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad network's banners. There is never an ad here, so the frame stays empty.
 */
public final class AdLoader {

    public static void loadBanner(Activity activity, RelativeLayout adFrame) {
    }

    public static void load(Activity activity, RelativeLayout adFrame) {
        loadBanner(activity, adFrame);
    }
}
