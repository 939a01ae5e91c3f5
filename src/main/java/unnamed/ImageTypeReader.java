/*
 * Detects an image type from a wrapped stream and then rewinds the stream, so later readers see it
 * from the marked position again.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;

public final class ImageTypeReader {
    public final InputStream stream;

    public ImageTypeReader(InputStream stream) {
        this.stream = stream;
    }

    public final ImageType readImageType(ImageTypeParser typeParser) throws IOException {
        try {
            return typeParser.parseType(this.stream);
        } finally {
            // Runs even when parsing throws; reset needs a prior mark on this stream, or it may
            // throw IOException.
            this.stream.reset();
        }
    }
}
