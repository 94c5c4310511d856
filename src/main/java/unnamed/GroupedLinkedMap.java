/*
 * Groups values under poolable keys in a circular doubly linked list anchored by a sentinel head,
 * with keyToEntry mapping each key to its entry. get moves an entry to the front and pops its
 * newest value, put appends a value and places a new key at the back, and removeLast walks from
 * the back, unlinking, unmapping and releasing emptied entries until it finds a value. A key
 * passed in for an existing entry is released, because the stored key stays in use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;

public class GroupedLinkedMap<K extends Poolable, V> {
  public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    // A miss still creates an empty entry, so the call returns null but the key is now recorded at
    // the front.
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }
    makeHead(entry);
    return entry.removeLastValue();
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }
    if (entry.values == null) {
      entry.values = new ArrayList<>();
    }
    entry.values.add(value);
  }

  @Nullable
  public V removeLast() {
    // Walks from the back of the list; head holds no values, so reaching it ends the search with
    // null.
    for (LinkedEntry<K, V> last = head.prev; !last.equals(head); last = last.prev) {
      V removed = last.removeLastValue();
      if (removed != null) {
        return removed;
      }
      removeEntry(last);
      keyToEntry.remove(last.key);
      last.key.release();
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    for (LinkedEntry<K, V> entry = head.next; !entry.equals(head); entry = entry.next) {
      hadAtLeastOneItem = true;
      // Prints each key with its value count, e.g. GroupedLinkedMap( {a:2}, {b:0} ) once the
      // trailing comma is trimmed.
      sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
    }
    if (hadAtLeastOneItem) {
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  /**
   * Unlink the entry from its neighbours
   */
  private static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;
  }

  /**
   * Add a new entry at the tail of the list
   */
  private void makeTail(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head.prev;
    entry.next = head;
    head.prev = entry;
    entry.prev.next = entry;
  }

  /**
   * Pull an entry to the head of the list
   */
  private void makeHead(LinkedEntry<K, V> entry) {
    removeEntry(entry);
    entry.prev = head;
    entry.next = head.next;
    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public static class LinkedEntry<K, V> {
    public final K key;
    public LinkedEntry<K, V> next = this;
    public LinkedEntry<K, V> prev = this;

    @Nullable public List<V> values;

    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      this.key = key;
    }

    @Nullable
    public V removeLastValue() {
      int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
