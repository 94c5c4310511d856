// Stand-in for the ad SDK's event config of a processed request.
package unnamed;

public final class EventConfig {
  public final AdSlot adSlot;
  public final AdResponse response;

  public EventConfig(AdSlot adSlot, AdResponse response) {
    this.adSlot = adSlot;
    this.response = response;
  }
}
