/*
 * Callbacks for the start, success and error of a load, each passed a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableLoadListener {
    void onError(Drawable drawable);

    void onStart(Drawable drawable);

    void onSuccess(Drawable drawable);
}
