/*
 * Static one-line wrappers around Android framework calls: building a cursor window, bitmap
 * parameters and a typeface span, looking up a view that must exist, setting an image decoder's
 * allocator, and casting to an image decoder source. The class has no fields, so its methods share
 * no state and can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.database.CursorWindow;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.text.style.TypefaceSpan;
import android.view.View;

public abstract class AndroidApiFactories {

    public static CursorWindow createCursorWindow(String name, long size) {
        return new CursorWindow(name, size);
    }

    public static MediaMetadataRetriever.BitmapParams createBitmapParams() {
        return new MediaMetadataRetriever.BitmapParams();
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static View findViewById(int viewId, Activity activity) {
        // requireViewById throws IllegalArgumentException instead of returning null when the
        // activity has no view with this id.
        return activity.requireViewById(viewId);
    }

    public static void noOp() {}

    public static void configureDecoder(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    // Only casts the argument; fails if it is not an image source.
    public static void checkImageSource(Object source) {
        ImageDecoder.Source src =
                (ImageDecoder.Source) source;
    }
}
