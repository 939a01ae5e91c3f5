/*
 * Passes a platform Drawable's callbacks into a DrawablePainter's state and into a Handler held
 * lazily in DrawableSizes. Each invalidation increments the integer held in alphaState and stores
 * a new Size built from the drawable's intrinsic size. Scheduling and unscheduling of animation
 * frames go through that shared Handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.ui.geometry.Size;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final DrawablePainter state;

    public DrawableCallbackAdapter(DrawablePainter drawablePainter) {
        this.state = drawablePainter;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Preconditions2.checkNotNullParameter(drawable, "d");
        DrawablePainter drawablePainter = state;
        // Incrementing yields a value that differs from the previous one on every call (4 becomes
        // 5), so the state changes even when nothing else about the drawable did.
        drawablePainter.alphaState.setValue(((Number) drawablePainter.alphaState.getValue()).intValue() + 1);
        drawablePainter.sizeState.setValue(new Size(DrawableSizes.getIntrinsicSize(drawablePainter.drawable)));
    }

    /**
     * The when value is in the uptime time base that postAtTime expects.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        Preconditions2.checkNotNullParameter(drawable, "d");
        Preconditions2.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableSizes.lazyIntrinsicSize.getValue()).postAtTime(runnable, when);
    }

    /**
     * removeCallbacks drops every pending post of this runnable from the shared Handler, whichever
     * drawable asked.
     */
    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        Preconditions2.checkNotNullParameter(drawable, "d");
        Preconditions2.checkNotNullParameter(runnable, "what");
        ((Handler) DrawableSizes.lazyIntrinsicSize.getValue()).removeCallbacks(runnable);
    }
}
