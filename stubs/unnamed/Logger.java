// Stand-in for the ad SDK's logger: writes to Android's log under the "Ads" tag.
package unnamed;

import android.util.Log;

public final class Logger {
  public static void log(String message) {
    Log.i("Ads", message);
  }

  public static void logError(String message, Throwable error) {
    Log.e("Ads", message, error);
  }
}
