/*
 * Compose Painter that draws an Android Drawable. The constructor records its intrinsic size, the
 * remember callbacks attach and detach the drawable, and onDraw stretches it over the draw area on
 * each pass. onRemembered installs the callback from callbackHolder, makes the drawable visible
 * and starts it when it is Animatable; onForgotten, also used by onAbandoned, stops it, hides it
 * and clears the callback. Alpha, color filter and layout direction are forwarded straight to the
 * drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final SynchronizedLazy callbackHolder;
    public final Drawable drawable;
    public final ParcelableSnapshotMutableState alphaState;
    public final ParcelableSnapshotMutableState sizeState;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        this.alphaState = SnapshotStateKt.g(0);
        this.sizeState = SnapshotStateKt.g(new Size(DrawableSizes.getIntrinsicSize(drawable)));
        this.callbackHolder = DialogUtils.lazy(new SwitchedSupplier(this, 4));
        // A Drawable reports -1 for a missing intrinsic dimension, so bounds are preset only when
        // both are known; otherwise the first onDraw sets them.
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onAbandoned() {
        onForgotten();
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final boolean applyAlpha(float f) {
        // Maps the 0..1 alpha to 0..255: 1.0 gives 255, and an out-of-range 1.2 gives 306, which
        // is clamped to 255.
        this.drawable.setAlpha(CharMatcherBase.clamp(AppUtils.roundFloatToInt(f * 255), 0, 255));
        return true;
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        // A null filter clears any filter already on the drawable.
        this.drawable.setColorFilter(colorFilter != null ? colorFilter.a : null);
        return true;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // Hiding the drawable and dropping its callback after stopping it means it no longer
        // reaches this painter through the callback.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onRemembered() {
        Drawable drawable = this.drawable;
        drawable.setCallback((Drawable.Callback) this.callbackHolder.getValue());
        drawable.setVisible(true, true);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final void f(LayoutDirection layoutDirection) {
        // Drawable.setLayoutDirection exists only from API 23, so older devices keep the
        // drawable's default direction. Ltr maps to 0 and Rtl to 1, the View layout direction
        // constants.
        if (Build.VERSION.SDK_INT >= 23) {
            int direction = 1;
            switch (layoutDirection) {
                case Ltr:
                    direction = 0;
                    break;
                case Rtl:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.drawable.setLayoutDirection(direction);
        }
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final long getIntrinsicSize() {
        // This is the size captured at construction; nothing shown here updates sizeState.
        return ((Size) this.sizeState.getValue()).a;
    }

    @Override // androidx.compose.ui.graphics.painter.Painter
    public final void onDraw(DrawScope drawScope) {
        Canvas canvas = drawScope.X0().a();
        // Read only so that changes to this state trigger a redraw
        ((Number) this.alphaState.getValue()).intValue();
        int roundFloatToInt = AppUtils.roundFloatToInt(Size.e(drawScope.b()));
        int roundFloatToInt2 = AppUtils.roundFloatToInt(Size.c(drawScope.b()));
        Drawable drawable = this.drawable;
        // Bounds are reset on every draw from the scope's current size, so the intrinsic bounds
        // set in the constructor only matter until the first draw.
        drawable.setBounds(0, 0, roundFloatToInt, roundFloatToInt2);
        try {
            // The call before drawing is paired with the one in finally, which runs even when draw
            // throws.
            canvas.p();
            drawable.draw(AndroidCanvas_androidKt.a(canvas));
        } finally {
            canvas.j();
        }
    }
}
