/*
 * An IconProvider that supplies no drawable and ignores its start, success and error callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class EmptyTarget implements IconProvider {

    @Override
    public final Drawable getDrawable() {
        return null;
    }

    @Override
    public final void onError(Drawable drawable) {
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable drawable) {
    }
}
