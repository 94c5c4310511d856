// Stand-in for the ad SDK's source of mediation adapter loaders.
package unnamed;

import org.json.JSONObject;

public interface AdapterLoaderFactory<AdapterT, ListenerT> {
  AdapterLoader<AdapterT, ListenerT> getAdapter(String className, JSONObject config) throws AdapterException;
}
