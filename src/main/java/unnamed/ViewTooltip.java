/*
 * Settings for a tooltip anchored to a target view: a required title, sizes, colors, an optional
 * icon and two click flags. The constructor fills in defaults and rejects null input. colorOrNull
 * turns a color field into a resolved color or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class ViewTooltip {
    public final CharSequence description;
    public final CharSequence title;
    public final View targetView;
    /**
     * Color resource ids use -1 to mean unset, which colorOrNull maps to null.
     */
    @ColorRes public int titleColor;
    @ColorRes public int bodyColor;
    @ColorRes public int backgroundColor;
    public int iconPadding;
    public int textSize;
    public int iconSize;
    public BitmapDrawable icon;
    public Rect bounds;
    public boolean clickedOutside;
    public boolean clickedInside;

    public ViewTooltip(View targetView, CharSequence title) {
        this.iconSize = 44;
        this.titleColor = -1;
        this.bodyColor = -1;
        this.backgroundColor = -1;
        this.iconPadding = 20;
        this.textSize = 18;
        // Both click flags default to true.
        this.clickedOutside = true;
        this.clickedInside = true;
        if (title == null) {
            throw new IllegalArgumentException("Cannot pass null title");
        } else {
            this.title = title;
            // description is always null from this constructor, and because it is final it cannot
            // change later.
            this.description = (CharSequence)null;
            if (targetView == null) {
                throw new IllegalArgumentException("Given null view to target");
            } else {
                this.targetView = targetView;
            }
        }
    }

    public static Integer colorOrNull(Context context, @ColorRes int resId) {
        // Any id other than -1 is resolved against the context; for example, the default
        // titleColor of -1 yields null.
        return resId != -1 ? Integer.valueOf(ContextCompat.getColor(context, resId)) : (Integer)null;
    }
}
