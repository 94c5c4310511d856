// Stand-in for the ad SDK's Long flag.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class LongFlag extends FlagDefinition<Long> {
  public LongFlag(String key, long defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public Long readFromJson(JSONObject json) {
    return json.optLong(key, defaultValue);
  }

  @Override
  public Long readFromBundle(Bundle bundle) {
    return bundle.getLong(key, defaultValue);
  }

  @Override
  public Long readFromPrefs(SharedPreferences prefs) {
    return prefs.getLong(key, defaultValue);
  }

  @Override
  public void writeToEditor(SharedPreferences.Editor editor, Long value) {
    editor.putLong(key, value);
  }
}
