/*
 * Ignores its input. Flushes pending work on the host only when the request asks for it, then
 * releases the host's resources, pauses the host, and returns the supplier's value.
 */
package unnamed;

public final class PauseTaskCallback implements Converter {
  public final HostActivity host;
  public final AdRequest request;
  public final ResultSupplier resultSupplier;

  public PauseTaskCallback(
      ServiceModule module,
      HostActivity host,
      AdRequest request,
      ResultSupplier resultSupplier) {
    this.host = host;
    this.request = request;
    this.resultSupplier = resultSupplier;
  }

  @Override
  public final Object convert(Object input) {
    if (request.flushOnPause) {
      host.flushPending();
    }
    host.releaseResources();
    host.onPause();
    return resultSupplier.get();
  }
}
