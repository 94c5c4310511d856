// Stand-in for the ad SDK's adapter factory: instantiates the named adapter class.
package unnamed;

import org.json.JSONObject;

public class AdapterFactory {
  public MediationAdapter create(String className, JSONObject config) throws AdapterException {
    try {
      return new MediationAdapter(Class.forName(className).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException | RuntimeException e) {
      throw new AdapterException(className, e);
    }
  }
}
