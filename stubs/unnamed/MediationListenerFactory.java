// Stand-in for the ad SDK's factory of mediation listeners.
package unnamed;

public interface MediationListenerFactory<AdT, AdapterT, ListenerT> {}
