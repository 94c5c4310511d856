// Stand-in for ActivityCompat's permission helper: the request-code base MainActivity reads.
package unnamed;

public final class ActivityHelper {
    /** Request codes an activity may use go from 0 up to 0xffff. */
    public static final int requestCodeBase = 0;

    private ActivityHelper() {
    }
}
