/*
 * Font retrieval callback that, on success, applies the typeface to the text paint through the
 * text appearance before forwarding to the wrapped callback; failures are forwarded unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends FontRetrievalCallback {
    public final TextAppearanceSpec textAppearance;
    public final Context context;
    public final TextPaint textPaint;
    public final FontRetrievalCallback callback;

    public TypefaceCallbackWrapper(TextAppearanceSpec textAppearance, Context context, TextPaint textPaint, FontRetrievalCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // Applied first, so the paint already uses the new typeface when the wrapped callback
        // runs.
        this.textAppearance.applyTypeface(this.context, this.textPaint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
