/*
 * Feeds image-load start events into an AsyncImagePainter and suspends loading on the painter's
 * size state through ImageLoader2.loadSuspend. Of the three load callbacks, only onStart changes
 * the painter's state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;

public final class PainterTarget implements DrawableLoadListener, LayoutStateHolder {
    public final AsyncImagePainter target;

    public PainterTarget(AsyncImagePainter painter) {
        this.target = painter;
    }

    @Override
    public void onStart(Drawable drawable) {
        AsyncImagePainter target = this.target;
        // With no placeholder drawable, the loading state carries a null painter.
        Painter painter = drawable != null ? target.drawableToPainter(drawable) : null;
        target.updateState(new LoadingState(painter));
    }

    @Override
    public void onError(Drawable drawable) {
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public Object awaitLoad(ImageLoadContinuation imageLoadContinuation) {
        return ImageLoader2.loadSuspend(
                new FlowSwitch(this.target.sizeState, 0),
                imageLoadContinuation
        );
    }
}
