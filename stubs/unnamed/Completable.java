// Stand-in for the ad SDK's future of a processing task's result.
package unnamed;

public final class Completable<T> extends PendingResult<T> {}
