// Stand-in for the ad SDK's ad loader.
package unnamed;

public interface AdRequestLoader {
  PendingResult load(AdRequest request, AdContext context);

  Object getResult();
}
