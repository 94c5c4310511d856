// Stand-in for the ad SDK's flag registry and flag values (read from the server's flag JSON).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdsConfig {
  public static final AdsConfig INSTANCE = new AdsConfig();
  public final Registry flagRegistry = new Registry();
  public final Values flagValues = new Values();

  public static final class Registry {
    public final List<FlagDefinition<?>> flags = new ArrayList<>();
    public final List<FlagDefinition<?>> experimentIdFlags = new ArrayList<>();
  }

  public static final class Values {
    public JSONObject json = new JSONObject();

    public <T> T get(FlagDefinition<T> flag) {
      return flag.readFromJson(json);
    }
  }
}
