// Stand-in for the ad SDK's ad event callback.
package unnamed;

public interface EventCallback { void handleEvent(java.util.Map<String, String> payload); }
