package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This class implements a buffered output stream that uses a {@link ArrayPool} to
 * store the buffer.
 **/
public final class BufferedPoolOutputStream extends OutputStream {
  public final OutputStream out;
  public ArrayPool pool;
  public byte[] buffer;
  public int count;

  /**
   * Constructs a new {@code BufferedPoolOutputStream} on the {@link OutputStream}
   * {@code out}, taking a 65536 byte buffer from {@code pool}.
   *
   * @param out
   *            the OutputStream the buffer writes to.
   * @param pool
   *            the pool the buffer is taken from and returned to.
   */
  public BufferedPoolOutputStream(OutputStream out, ArrayPool pool) {
    this.out = out;
    this.pool = pool;
    this.buffer = pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
  }

  @Override
  public void close() throws IOException {
    /* Flush before closing */
    try {
      flush();
    } finally {
      out.close();
    }
    if (buffer != null) {
      pool.put(buffer);
      buffer = null;
    }
  }

  /**
   * Flushes this stream to ensure all pending data is written.
   *
   * @throws IOException
   *             if an error occurs attempting to flush this stream.
   */
  @Override
  public void flush() throws IOException {
    if (count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
    out.flush();
  }

  /**
   * Writes the single byte {@code oneByte} to this stream. If the internal
   * buffer is full, it is flushed.
   *
   * @param oneByte
   *            the byte to write to this stream.
   * @throws IOException
   *             if an error occurs attempting to write to this stream.
   */
  @Override
  public void write(int oneByte) throws IOException {
    buffer[count++] = (byte) oneByte;
    if (count == buffer.length && count > 0) {
      out.write(buffer, 0, count);
      count = 0;
    }
  }

  /**
   * Writes {@code length} bytes from the byte array {@code buffer} starting
   * at position {@code offset} to this stream.
   *
   * @param buffer
   *            the buffer to be written.
   * @param offset
   *            the index in {@code buffer} to start writing from.
   * @param length
   *            the number of bytes from {@code buffer} to write.
   * @throws IOException
   *             if an error occurs attempting to write to this stream.
   */
  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {

    int writtenSoFar = 0;
    do {
      int toWrite = length - writtenSoFar;
      int writeOffset = offset + writtenSoFar;
      if (count == 0 && toWrite >= this.buffer.length) {
        out.write(buffer, writeOffset, toWrite);
        return;
      }

      toWrite = Math.min(toWrite, this.buffer.length - this.count);
      System.arraycopy(buffer, writeOffset, this.buffer, this.count, toWrite);
      this.count += toWrite;
      writtenSoFar += toWrite;
      if (count == this.buffer.length && count > 0) {
        out.write(this.buffer, 0, count);
        count = 0;
      }
    } while (writtenSoFar < length);
  }


  /**
   * Writes all bytes of the byte array {@code buffer} to this stream.
   *
   * @param buffer
   *            the buffer to be written.
   * @throws IOException
   *             if an error occurs attempting to write to this stream.
   */
  @Override
  public void write(byte[] buffer) throws IOException {
    write(buffer, 0, buffer.length);
  }
}
