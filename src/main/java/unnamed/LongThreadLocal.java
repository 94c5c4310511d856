package unnamed;

/**
 * Thread-local value that starts at 0L on each thread.
 */
public final class LongThreadLocal extends ThreadLocal {
	/**
	 * Each thread's first get() independently yields a boxed 0L.
	 */
	@Override
	public final Object initialValue() {
		return 0L;
	}
}
