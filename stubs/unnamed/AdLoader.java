// Stand-in for the ad network's banners: there is never an ad, so the frame stays empty.
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

public final class AdLoader {

    public static void loadBanner(Activity activity, RelativeLayout adFrame) {
    }

    public static void load(Activity activity, RelativeLayout adFrame) {
        loadBanner(activity, adFrame);
    }
}
