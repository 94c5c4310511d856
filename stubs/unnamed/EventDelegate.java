// Stand-in for the ad SDK's event delegate.
package unnamed;

public interface EventDelegate { void onEvent(Event event); }
