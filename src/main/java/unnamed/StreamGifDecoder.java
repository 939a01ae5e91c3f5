/*
 * Decoder for GIF input streams. handles accepts a stream only when animation is not disabled and
 * the header parsers report GIF. decode buffers the whole stream in memory, wraps the bytes in a
 * ByteBuffer and passes them, with the size and options, to the wrapped decoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
   public final List parsers;
   public final ResourceDecoder decoder;
   public final ArrayPool arrayPool;

   public StreamGifDecoder(ArrayList parsers, ImageDecoder2 decoder, ArrayPool arrayPool) {
      this.parsers = parsers;
      this.decoder = decoder;
      this.arrayPool = arrayPool;
   }

   @Override
   public Resource decode(Object source, int width, int height, Options options) throws IOException {
      InputStream stream = (InputStream) source;
      // The stream is read in 16 KB chunks into a buffer of the same starting size, which grows as
      // needed.
      ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

      byte[] bytes;
      readBytes: {
         try {
            byte[] chunk = new byte[16384];

            while (true) {
               int read = stream.read(chunk);
               // read returns -1 only at the end of the stream; any other count is copied as read.
               if (read == -1) {
                  output.flush();
                  break;
               }

               output.write(chunk, 0, read);
            }
         } catch (IOException e) {
            Log.isLoggable("StreamGifDecoder", 5);
            // A read failure leaves bytes null, so decode returns null instead of throwing.
            bytes = null;
            break readBytes;
         }

         bytes = output.toByteArray();
      }

      Resource result = null;
      if (bytes != null) {
         ByteBuffer buffer = ByteBuffer.wrap(bytes);
         result = this.decoder.decode(buffer, width, height, options);
      }

      return result;
   }

   @Override
   public boolean handles(Object source, Options options) throws IOException {
      InputStream stream = (InputStream) source;
      // When animation is disabled, this decoder declines without reading the stream header.
      return (boolean) options.get(GifOptions.DISABLE_ANIMATION)
              ? false
              : ImageLoader.getImageType(this.arrayPool, stream, this.parsers) == ImageHeaderParser$ImageType.GIF;
   }
}
