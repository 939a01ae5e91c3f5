/*
 * Image header parser that reads only the EXIF orientation, through ExifInterface, and never
 * identifies an image type, since both type methods return UNKNOWN. Buffer input is wrapped in a
 * stream and handled by the stream method.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class OrientationHeaderParser implements ImageTypeParser {

    @Override
   public int getOrientation(InputStream stream, BufferPool pool) {
      int orientation = (new ExifInterface(stream)).c(1, "Orientation");
      int result = orientation;
      // A zero result is reported as -1, the unknown-orientation value in Glide's
      // ImageHeaderParser.
      if (orientation == 0) {
         result = -1;
      }

      return result;
   }

    @Override
   public int getOrientationFromBuffer(ByteBuffer buffer, BufferPool pool) {
      AtomicReference cacheRef = ExifConstants.cache;
      return this.getOrientation(new ByteBufferInputStream(buffer), pool);
   }

    @Override
   public ImageHeaderParser.ImageType getType(ByteBuffer buffer) {
      return ImageHeaderParser.ImageType.UNKNOWN;
   }

    @Override
   public ImageHeaderParser.ImageType getTypeFromStream(InputStream stream) {
      return ImageHeaderParser.ImageType.UNKNOWN;
   }
}
