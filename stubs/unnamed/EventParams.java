// Stand-in for the ad SDK's parameters of an event sent to an ad.
package unnamed;

import java.util.HashMap;

public final class EventParams<V> extends HashMap<String, V> {}
