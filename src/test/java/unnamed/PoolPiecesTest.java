/*
 * Tests small helpers under Robolectric: a grouped least-recently-used map, a buffered stream that
 * borrows its buffer from a Glide LruArrayPool, a keyframe interpolator, a toString builder and an
 * audio write exception. Key and Sink are recording doubles. Key counts its release calls and
 * compares by name. Sink logs each chunk length and the close call, and still keeps the bytes.
 */
package unnamed;

import static org.junit.Assert.*;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolPiecesTest {
  /**
   * Equality and hash use only the name, so two separate Key("a") objects fall into the same
   * group, and released shows how often the map handed a key object back.
   */
  static final class Key implements Poolable {
    final String name;
    int released;
    Key(String name) { this.name = name; }
    @Override public void release() { released++; }
    @Override public boolean equals(Object o) { return o instanceof Key && ((Key) o).name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
    @Override public String toString() { return name; }
  }

  static final class Sink extends ByteArrayOutputStream {
    final List<Integer> writes = new ArrayList<>();
    boolean closed;
    @Override public void write(byte[] b, int off, int len) { writes.add(len); super.write(b, off, len); }
    /**
     * Only sets the flag, so the test can still read the written bytes after closing the stream.
     */
    @Override public void close() { closed = true; }
  }

  @Test
  public void groupedMapGetsNewestOfAKeyAndEvictsLeastRecentlyUsed() {
    GroupedLinkedMap<Key, String> map = new GroupedLinkedMap<>();
    assertNull(map.removeLast());
    assertEquals("GroupedLinkedMap(  )", map.toString());
    map.put(new Key("a"), "a1");
    Key again = new Key("a");
    map.put(again, "a2");
    // The second, equal key object is released once, while the map still counts two values under
    // a.
    assertEquals(1, again.released);
    map.put(new Key("b"), "b1");
    assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());
    // get also takes the value out: of a1, a2 and b1 only a1 and b1 remain, so the third removal
    // below gives null.
    assertEquals("a2", map.get(new Key("a")));
    // b was never read, so it goes first; its emptied key is dropped and released
    assertEquals("b1", map.removeLast());
    assertEquals("a1", map.removeLast());
    assertNull(map.removeLast());
    assertEquals("GroupedLinkedMap(  )", map.toString());
    assertNull(map.get(new Key("c")));
  }

  @Test
  public void bufferedStreamBuffersSmallWritesAndPassesFullBuffersThrough() throws Exception {
    LruArrayPool pool = new LruArrayPool();
    Sink sink = new Sink();
    BufferedPoolOutputStream out = new BufferedPoolOutputStream(sink, pool);
    byte[] buffer = out.buffer;
    assertEquals(65536, buffer.length);
    out.write(new byte[65536]);
    assertEquals(List.of(65536), sink.writes);
    out.write(7);
    out.write(new byte[] {1, 2, 3}, 1, 2);
    assertEquals(1, sink.writes.size());
    // Three bytes sit in the buffer (7, then 2 and 3), so 65533 of these bytes fill it to 65536
    // and it is flushed, leaving 2 bytes that close writes out.
    out.write(new byte[65535]);
    assertEquals(List.of(65536, 65536), sink.writes);
    out.close();
    assertEquals(List.of(65536, 65536, 2), sink.writes);
    assertTrue(sink.closed);
    byte[] bytes = sink.toByteArray();
    assertEquals(7, bytes[65536]);
    assertEquals(2, bytes[65537]);
    assertEquals(3, bytes[65538]);
    assertNull(out.buffer);
    // close drops the stream's reference and returns the array to the pool, so asking for the same
    // size gives that very array back.
    assertSame(buffer, pool.get(65536, byte[].class));
  }

  @Test
  public void keyframesInterpolateBetweenEvenlySpacedValues() {
    // The three values sit at 0, 0.5 and 1, so 0.25 gives (0 + 0.8) / 2 = 0.4 and 0.75 gives (0.8
    // + 0.6) / 2 = 0.7. Inputs at or past the ends give 0 and 1, not the table's last value of
    // 0.6.
    KeyframeInterpolator i = new KeyframeInterpolator(new float[] {0f, 0.8f, 0.6f}) {};
    assertEquals(0f, i.getInterpolation(-1f), 0f);
    assertEquals(1f, i.getInterpolation(1f), 0f);
    assertEquals(0.4f, i.getInterpolation(0.25f), 1e-6f);
    assertEquals(0.8f, i.getInterpolation(0.5f), 1e-6f);
    assertEquals(0.7f, i.getInterpolation(0.75f), 1e-6f);
  }

  @Test
  public void toStringHelperListsFieldsInOrderAndRefusesNull() {
    // Fields keep their order of adding, a repeated name is kept twice, null prints as null, and
    // the prefix is the simple class name.
    assertEquals("Key{a=1, b=null, a=x}",
        new ToStringHelper(new Key("k")).addField("a", 1).addField("b", null).addField("a", "x").toString());
    assertEquals("Key{}", new ToStringHelper(new Key("k")).toString());
    assertThrows(NullPointerException.class, () -> new ToStringHelper(null));
  }

  @Test
  public void audioWriteExceptionNamesTheCode() {
    assertEquals("AudioTrack write failed: -6", new AudioWriteException(-6).getMessage());
  }
}
