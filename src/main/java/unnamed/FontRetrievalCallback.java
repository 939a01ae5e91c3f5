/*
 * Callback receiving either a retrieved Typeface with a boolean flag, or a failure with an int
 * code.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontRetrievalCallback {
    public abstract void onFontRetrievalFailed(int i);

    public abstract void onFontRetrieved(Typeface typeface, boolean z);
}
