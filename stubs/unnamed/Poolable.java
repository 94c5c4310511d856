// Stands in for Glide's package-private bitmap_recycle.Poolable: a pool key that can go back to its pool.
package unnamed;

public interface Poolable {
  void release();
}
