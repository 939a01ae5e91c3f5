/*
 * Returning false makes ImageDecoder abort and throw the DecodeException rather than return a
 * partially decoded image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageIgnorer implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
