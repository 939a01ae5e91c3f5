/*
 * Forwards an Animatable2 drawable's start and end events to two ThunkSupplier callbacks given at
 * construction, ignoring the drawable argument.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbacks extends Animatable2.AnimationCallback {
    public final ThunkSupplier onStart;
    public final ThunkSupplier onEnd;

    /**
     * Either callback may be null; that event then does nothing, and both fields are final, so
     * callbacks cannot be swapped later.
     */
    public AnimationCallbacks(ThunkSupplier onStart, ThunkSupplier onEnd) {
        super();
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ThunkSupplier callback = this.onEnd;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ThunkSupplier callback = this.onStart;
        if (callback != null) {
            callback.invoke();
        }
    }
}
