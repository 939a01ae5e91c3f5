/*
 * Lets media framework code read an in-memory ByteBuffer by absolute offset, reporting the
 * buffer's limit as the total size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
   public final ByteBuffer buffer;

   @Override
   public final int readAt(long position, byte[] dest, int offset, int size) {
      // Offsets at or past the limit return -1, which MediaDataSource treats as end of data.
      if (position >= (long)this.buffer.limit()) {
         return -1;
      } else {
         ((Buffer) this.buffer).position((int)position);
         // The buffer has just been moved to the requested offset, so the request is clamped to
         // the bytes left before the limit: limit 100, position 90 and size 32 read 10 bytes.
         size = Math.min(size, this.buffer.remaining());
         this.buffer.get(dest, offset, size);
         return size;
      }
   }

   @Override
   public final void close() {
   }

   @Override
   public final long getSize() {
      return (long)this.buffer.limit();
   }

   public ByteBufferMediaDataSource(ByteBuffer buffer) {
      this.buffer = buffer;
   }
}
