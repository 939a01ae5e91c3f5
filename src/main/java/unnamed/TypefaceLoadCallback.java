/*
 * Passes the outcome of a font request to a TypefaceCallback. A failed request passes on the
 * typeface given at construction, and a successful one passes on the retrieved font.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoadCallback extends FontRetrievalCallback {
    public final TypefaceCallback target;
    public final Typeface typeface;
    public boolean loaded;

    public TypefaceLoadCallback(TypefaceCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.target = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // Both callbacks do nothing once loaded is true.
        if (!loaded) {
            target.onLoaded(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cached) {
        // The typeface parameter shadows the field, so the retrieved font is forwarded, not the
        // one given to the constructor.
        if (!loaded) {
            target.onLoaded(typeface);
        }
    }
}
