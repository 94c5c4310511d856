// Stand-in for the ad SDK's loader of one mediation adapter: the adapter, its listener and class name.
package unnamed;

public final class AdapterLoader<AdapterT, ListenerT> {
  public final AdapterT adapter;
  public final ListenerT listener;
  public final String className;

  public AdapterLoader(AdapterT adapter, ListenerT listener, String className) {
    this.adapter = adapter;
    this.listener = listener;
    this.className = className;
  }
}
