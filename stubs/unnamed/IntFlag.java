// Stand-in for the ad SDK's Integer flag.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntFlag extends FlagDefinition<Integer> {
  public IntFlag(String key, int defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public Integer readFromJson(JSONObject json) {
    return json.optInt(key, defaultValue);
  }

  @Override
  public Integer readFromBundle(Bundle bundle) {
    return bundle.getInt(key, defaultValue);
  }

  @Override
  public Integer readFromPrefs(SharedPreferences prefs) {
    return prefs.getInt(key, defaultValue);
  }

  @Override
  public void writeToEditor(SharedPreferences.Editor editor, Integer value) {
    editor.putInt(key, value);
  }
}
