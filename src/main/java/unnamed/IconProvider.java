/*
 * A drawable-load listener that can also hand out a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconProvider extends DrawableLoadListener {
    Drawable getDrawable();
}
