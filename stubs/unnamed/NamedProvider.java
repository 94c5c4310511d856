// Stand-in for the ad SDK's provider of a request's processing.
package unnamed;

public interface NamedProvider<T> {
  Completable<T> create(AdSlot adSlot, AdRequest adRequest);

  boolean accepts(AdSlot adSlot, AdRequest adRequest);
}
