// Stand-in for the ad SDK's Float flag.
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition<Float> {
  public FloatFlag(String key, float defaultValue) {
    super(1, key, defaultValue);
  }

  @Override
  public Float readFromJson(JSONObject json) {
    return (float) json.optDouble(key, defaultValue);
  }

  @Override
  public Float readFromBundle(Bundle bundle) {
    return bundle.getFloat(key, defaultValue);
  }

  @Override
  public Float readFromPrefs(SharedPreferences prefs) {
    return prefs.getFloat(key, defaultValue);
  }

  @Override
  public void writeToEditor(SharedPreferences.Editor editor, Float value) {
    editor.putFloat(key, value);
  }
}
