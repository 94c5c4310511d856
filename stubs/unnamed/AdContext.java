// Stand-in for the ad SDK's context that makes ad builders.
package unnamed;

public interface AdContext {
  AdBuilder newBuilder(RequestSpec spec);
}
