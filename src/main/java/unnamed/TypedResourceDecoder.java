/*
 * Decodes one source type into a Resource, with kind choosing which: 0 for Bitmap, 1 for Drawable,
 * any other value for File. handles accepts every source its cast allows, and decode wraps the
 * source without using the width, height or options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedResourceDecoder implements ResourceDecoder2 {
    public final int kind;

    public TypedResourceDecoder(int i) {
        this.kind = i;
    }

    /**
     * A source of the wrong type throws ClassCastException instead of returning false; null passes
     * the cast, so handles returns true.
     */
    @Override
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        // The casts reject sources of the wrong type for this kind.
        switch (this.kind) {
            default: {
                File file = (File) obj;
                return true;
            }
            case 1: {
                Drawable drawable = (Drawable) obj;
                return true;
            }
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                return true;
            }
        }
    }

    @Override
    public final Resource decode(Object object, int width, int height, DecodeOptions decodeOptions) {
        switch (this.kind) {
            default: {
                return new ResourceWrapper((File) object);
            }
            case 1: {
                Drawable drawable = (Drawable) object;
                // Only the Drawable kind maps a null source to a null result; File and Bitmap
                // sources are wrapped even when null.
                return drawable != null ? new DrawableResource(drawable, 0) : null;
            }
            case 0: {
                return new ResourceWrapper((Bitmap) object, 0);
            }
        }
    }
}
