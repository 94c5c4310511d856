// Stand-in for the ad SDK's wrapper of a mediation network's adapter object.
package unnamed;

public final class MediationAdapter {
  public final Object wrapped;

  public MediationAdapter(Object wrapped) {
    this.wrapped = wrapped;
  }
}
