package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

public abstract class DrawableSizes {
    public static final Lazy lazyHolder = LazyFactory.lazy(LazyThreadSafetyMode.NONE, SharedLambdas.lazyInitializer);

    // Returns the drawable's intrinsic size, or the unspecified size when either dimension is unknown.
    public static final long getIntrinsicSize(Drawable drawable) {
        // A negative width or height means no intrinsic size and yields the unspecified size. A
        // zero dimension still counts as a real size.
        return drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0
                ? SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : Size.c;
    }
}
