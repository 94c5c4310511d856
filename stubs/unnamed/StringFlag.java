// Stand-in for the ad SDK's String flag.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends FlagDefinition<String> {
  public StringFlag(String key, String defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public String readFromJson(JSONObject json) {
    return json.optString(key, defaultValue);
  }

  @Override
  public String readFromBundle(Bundle bundle) {
    return bundle.getString(key, defaultValue);
  }

  @Override
  public String readFromPrefs(SharedPreferences prefs) {
    return prefs.getString(key, defaultValue);
  }

  @Override
  public void writeToEditor(SharedPreferences.Editor editor, String value) {
    editor.putString(key, value);
  }
}
