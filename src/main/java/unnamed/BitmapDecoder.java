/*
 * Decodes bitmaps for a resource-decoding pipeline in one of two modes fixed by the constructor.
 * The no-argument form, kind 0, decodes an ImageDecoder.Source and owns a new DefaultBitmapPool;
 * the pool form, kind 1, wraps a bitmap already held by the input. Either way the result is a
 * BitmapHolder tied to the pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder2 {
    public final int kind;
    public final BitmapPool pool;

    public BitmapDecoder() {
        this.kind = 0;
        this.pool = new DefaultBitmapPool();
    }

    public BitmapDecoder(BitmapPool pool) {
        this.kind = 1;
        this.pool = pool;
    }

    public final BitmapHolder decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        // HeaderDecodeListener is given the requested width, height and options before decoding
        // starts.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodeListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            decodeBitmap.getWidth();
            decodeBitmap.getHeight();
        }
        return new BitmapHolder(decodeBitmap, this.pool);
    }

    /**
     * Both kinds return true; kind 0 first passes the object to checkImageSource, and kind 1 casts
     * it to DecodeInput, which throws if it is another type.
     */
    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                AndroidApiFactories.checkImageSource(obj);
                return true;
            default:
                DecodeInput source = (DecodeInput) obj;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) throws IOException {
        switch (this.kind) {
            case 0:
                return decodeSource((ImageDecoder.Source) obj, width, height, options);
            default:
                // Kind 1 does not decode; it casts to BitmapDecodeInput and hands that input's
                // bitmap to BitmapHolder.obtain.
                return BitmapHolder.obtain(((BitmapDecodeInput) (DecodeInput) obj).getBitmap(), this.pool);
        }
    }
}
