// Stand-in for the ad SDK's provider of its one clock.
package unnamed;

public final class ClockSourceProvider implements Provider<ClockSource> {
  private static final ClockSource CLOCK = new ClockSource();

  @Override
  public ClockSource get() {
    return CLOCK;
  }
}
