/*
 * Supplies a square target size from the device's display metrics, and treats two instances as
 * equal when their Contexts are equal, with the hash taken from the Context alone.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeFactory implements LayoutStateHolder {
    public final Context context;

    public ScreenSizeFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolve(ImageLoadContinuation continuation) {
        // Uses the larger screen side for both dimensions.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // A 1080×2400 display gives 2400 for both sides, whatever the orientation.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PixelDimension dimension = new PixelDimension(max);
        return new Size2(dimension, dimension);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ScreenSizeFactory) {
            return Preconditions2.areEqual(context, ((ScreenSizeFactory) obj).context);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return context.hashCode();
    }
}
