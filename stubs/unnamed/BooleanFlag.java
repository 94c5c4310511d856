// Stand-in for the ad SDK's Boolean flag.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class BooleanFlag extends FlagDefinition<Boolean> {
  public BooleanFlag(int id, String key, Boolean defaultValue) {
    super(id, key, defaultValue);
  }

  @Override
  public Boolean readFromJson(JSONObject json) {
    return json.optBoolean(key, defaultValue);
  }

  @Override
  public Boolean readFromBundle(Bundle bundle) {
    return bundle.getBoolean(key, defaultValue);
  }

  @Override
  public Boolean readFromPrefs(SharedPreferences prefs) {
    return prefs.getBoolean(key, defaultValue);
  }

  @Override
  public void writeToEditor(SharedPreferences.Editor editor, Boolean value) {
    editor.putBoolean(key, value);
  }
}
