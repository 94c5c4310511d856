// Stand-in for the ad SDK's event listener.
package unnamed;

public interface EventListener { void onEvent(Event event); }
