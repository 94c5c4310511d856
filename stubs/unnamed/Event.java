// Stand-in for the ad SDK's ad event.
package unnamed;

public final class Event {
  public final long sendDuration;

  public Event(long sendDuration) {
    this.sendDuration = sendDuration;
  }
}
