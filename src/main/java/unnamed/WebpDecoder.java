/*
 * Checks whether a source is an animated WebP image and decodes it through the platform
 * ImageDecoder. Kind 0 treats sources as ByteBuffers and every other kind treats them as
 * InputStreams. handles sniffs the image type from the parser list and compares it with
 * ANIMATED_WEBP. decode wraps the data in an ImageDecoder.Source and passes it, with the requested
 * size and options, to the static k method.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Helper class for decoding input streams and byte buffers in the animated webp format. */
public final class WebpDecoder implements ResourceDecoder2 {
    public final int kind;

  public final io.sentry.b3 decoder;

  public WebpDecoder(io.sentry.b3 decoder, int kind) {
    this.kind = kind;
    this.decoder = decoder;
  }

  @Override
  public final boolean handles(Object source, DecodeOptions options) throws IOException {
    switch (kind) {
      case 0:

            ByteBuffer byteBuffer = (ByteBuffer) source;
            List myParsers = (List) decoder.c;
            // Only ANIMATED_WEBP counts, so a static WebP image or any other type returns false.
            return ImageTypeSniffer.fromBuffer(myParsers, byteBuffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;

      default:

            InputStream inputStream = (InputStream) source;
            List myParsers_0 = (List) decoder.c;
            BufferPool byteArrayPool = (BufferPool) decoder.d;
            // The decoder's fields are cast on every call, so a field of an unexpected type fails
            // here with ClassCastException.
            return ImageTypeSniffer.fromStream(byteArrayPool, inputStream, myParsers_0) == ImageHeaderParser.ImageType.ANIMATED_WEBP;

    }
  }

  @Override
  public final TypedValueHolder decode(Object source, int width, int height, DecodeOptions opts)
      throws IOException {
    switch (kind) {
      case 0:

            ByteBuffer byteBuffer = (ByteBuffer) source;
            ImageDecoder.Source src = ImageDecoder.createSource(byteBuffer);
            return io.sentry.b3.k(src, width, height, opts);

      default:

            InputStream inputStream = (InputStream) source;
            // The whole stream is first read into a ByteBuffer, because the source is then created
            // from that buffer rather than from the stream.
            ByteBuffer byteBuffer_0 = BufferUtils.fromStream(inputStream);
            ImageDecoder.Source src_0 = ImageDecoder.createSource(byteBuffer_0);
            return io.sentry.b3.k(src_0, width, height, opts);

    }
  }
}
