// Stand-in for the ad SDK's ad loader.
package unnamed;

public interface AdLoader2 {
  PendingResult load(AdRequest request, AdContext context);

  Object getResult();
}
