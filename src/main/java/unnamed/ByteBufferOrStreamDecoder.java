/*
 * Turns either a ByteBuffer or an InputStream into an ImageDecoder source and passes it to a
 * BitmapDecoder with the requested width, height and options. kind fixes the input type at
 * construction, and handles and decode both branch on it: 0 means ByteBuffer, any other value
 * means InputStream.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOrStreamDecoder implements ResourceDecoder2 {
    public final int kind;
    public final BitmapDecoder decoder;

    public ByteBufferOrStreamDecoder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.decoder = new BitmapDecoder();
                return;
            default:
                this.decoder = new BitmapDecoder();
                return;
        }
    }

    /**
     * The cast is the only check, so a value of the wrong type throws ClassCastException instead
     * of returning false.
     */
    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                ByteBuffer source = (ByteBuffer) obj;
                return true;
            default:
                InputStream source2 = (InputStream) obj;
                return true;
        }
    }

    @Override
    public final TypedValueHolder decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                return this.decoder.decodeSource(ImageDecoder.createSource((ByteBuffer) obj), width, height, options);
            default:
                // StreamBuffers.toByteBuffer turns the stream into a ByteBuffer, so both kinds
                // reach ImageDecoder.createSource through the same buffer overload.
                return this.decoder.decodeSource(ImageDecoder.createSource(StreamBuffers.toByteBuffer((InputStream) obj)), width, height, options);
        }
    }
}
