// Stand-in for the ad SDK's listener of a mediation adapter's events.
package unnamed;

public final class AdapterEventListener implements BaseAdListener {}
