/*
 * Base for typed configuration flags, each with a key and a default value; every instance adds
 * itself to the shared flag registry when constructed. Subclasses read the value from JSON, a
 * Bundle or SharedPreferences and write it to a preferences editor, while the static factories
 * choose the subclass for each value type.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class FlagDefinition<T> {
  public final int id;
  public final String key;
  public final T defaultValue;

  public FlagDefinition(int id, String key, Object defaultValue) {
    this.id = id;
    this.key = key;
    // Unchecked cast: a default of the wrong type fails only where the value is later used as T.
    this.defaultValue = (T) defaultValue;
    AdsConfig.INSTANCE.flagRegistry.flags.add(this);
  }

  public static FlagDefinition createExperimentFlag(int defaultValue) {
    // Each call creates a string flag under one fixed key with a null default, registered among
    // all flags by the constructor and also in the experiment ID list.
    StringFlag flag = new StringFlag("gads:sdk_core_constants:experiment_id", null);
    AdsConfig.INSTANCE.flagRegistry.experimentIdFlags.add(flag);
    return flag;
  }

  public static FlagDefinition<Boolean> booleanFlag(int id, String key, Boolean defaultValue) {
    return new BooleanFlag(id, key, defaultValue);
  }

  public static FlagDefinition<Integer> intFlag(int id, String key, int defaultValue) {
    return new IntFlag(key, defaultValue);
  }

  public static FlagDefinition<Long> longFlag(int id, String key, long defaultValue) {
    return new LongFlag(key, defaultValue);
  }

  public static FlagDefinition<Float> floatFlag(int id, String key, float defaultValue) {
    return new FloatFlag(key, defaultValue);
  }

  public static FlagDefinition<String> stringFlag(int id, String key, String defaultValue) {
    return new StringFlag(key, defaultValue);
  }

  public abstract T readFromJson(JSONObject json);

  public abstract T readFromBundle(Bundle bundle);

  public abstract T readFromPrefs(SharedPreferences sharedPreferences);

  public abstract void writeToEditor(SharedPreferences.Editor editor, T value);

}
