/*
 * Static helpers for composing and tinting drawables and for adding the checked state to a state
 * set. insetLayer stacks a top drawable over a base one and centers it, scaled down to fit; the
 * other methods are independent of one another.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

public abstract class DrawableUtils {
    /**
     * Returns the non-null argument when either one is null. Otherwise the top layer keeps its own
     * size if it fits inside the base, takes the base size if either of its intrinsic dimensions
     * is unknown (-1), or is scaled to fit with its aspect ratio kept.
     */
    public static Drawable insetLayer(Drawable backgroundDrawable, Drawable backgroundTopDrawable) {
        if (backgroundDrawable == null) return backgroundTopDrawable;
        if (backgroundTopDrawable == null) return backgroundDrawable;

        var layerDrawable = new LayerDrawable(new Drawable[] { backgroundDrawable, backgroundTopDrawable });

        int insetWidth;
        int insetHeight;

        if (backgroundTopDrawable.getIntrinsicWidth() == -1 || backgroundTopDrawable.getIntrinsicHeight() == -1) {
            insetWidth = backgroundDrawable.getIntrinsicWidth();
            insetHeight = backgroundDrawable.getIntrinsicHeight();
        } else if (backgroundTopDrawable.getIntrinsicWidth() <= backgroundDrawable.getIntrinsicWidth()
            && backgroundTopDrawable.getIntrinsicHeight() <= backgroundDrawable.getIntrinsicHeight()) {
            insetWidth = backgroundTopDrawable.getIntrinsicWidth();
            insetHeight = backgroundTopDrawable.getIntrinsicHeight();
        } else {
            var topAspectRatio = (float) backgroundTopDrawable.getIntrinsicWidth() / backgroundTopDrawable.getIntrinsicHeight();

            var baseAspectRatio = (float) backgroundDrawable.getIntrinsicWidth() / backgroundDrawable.getIntrinsicHeight();

            // A relatively wider top fills the base width: base 100x100 and top 200x100 give
            // ratios 2 and 1, so the layer becomes 100x50; a relatively taller top fills the base
            // height instead.
            if (topAspectRatio >= baseAspectRatio) {
                insetWidth = backgroundDrawable.getIntrinsicWidth();
                insetHeight = (int) (insetWidth / topAspectRatio);
            } else {
                insetHeight = backgroundDrawable.getIntrinsicHeight();
                insetWidth = (int) (insetHeight * topAspectRatio);
            }
        }

        if (Build.VERSION.SDK_INT >= 23) {
            LayerDrawableApi23.setTopLayerSize(layerDrawable, insetWidth, insetHeight);
            LayerDrawableApi23.centerTopLayer(layerDrawable);
        } else {
            // Older platforms: center the top layer by insetting it evenly on each side
            var baseWidthHalf = backgroundDrawable.getIntrinsicWidth();
            var baseHeightHalf = backgroundDrawable.getIntrinsicHeight();

            // Equal margins on opposite sides center the layer: base 100x100 with layer size
            // 100x50 gives 0 horizontally and 25 vertically on each side.
            var insetAzimuthX = (baseWidthHalf - insetWidth) / 2;
            var insetAzimuthY = (baseHeightHalf - insetHeight) / 2;

            // Index 1 is the top drawable, as placed in the layer array above.
            layerDrawable.setLayerInset(1, insetAzimuthX, insetAzimuthY, insetAzimuthX, insetAzimuthY);
        }

        return layerDrawable;
    }

    /**
     * Returns null for a null drawable. With a tint, the result is a wrapped and mutated drawable,
     * so state changes do not spread to others sharing its constant state, and the caller must use
     * the returned object; the tint mode is set only when one is given.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode,
        boolean forceDefaultTint) {
        if (drawable == null) {
            return null;
        } else if (tint != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();

            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (forceDefaultTint) {
            drawable.mutate();
        }

        return drawable;
    }


    /**
     * Always returns an array that contains state_checked. If the checked state appears before any
     * zero, the same array comes back. Otherwise the first zero slot is filled in a clone, so {a,
     * 0} becomes {a, checked}. With no zero the array grows by one, so {a} becomes {a, checked}.
     * The input array is never written.
     */
    public static int[] withCheckedState(int[] statesToModify) {
        for (int i = 0; i < statesToModify.length; i++) {
            var state = statesToModify[i];

            if (state == android.R.attr.state_checked) {
                return statesToModify;
            }

            if (state == 0) {
                statesToModify = statesToModify.clone();
                statesToModify[i] = android.R.attr.state_checked;
                return statesToModify;
            }
        }

        var nonEmptyStates = Arrays.copyOf(statesToModify, statesToModify.length + 1);
        nonEmptyStates[statesToModify.length] = android.R.attr.state_checked;
        return nonEmptyStates;
    }

    public static void setDrawableTint(Drawable drawable, int tint) {
        // A tint of 0 clears any existing tint.
        var hasTint = tint != 0;

        // On API 21 the tint is applied as an SRC_IN color filter; other levels go through
        // DrawableCompat, where a null tint list removes it.
        if (Build.VERSION.SDK_INT == 21) {
            if (hasTint) {
                drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasTint) {
                DrawableCompat.setTint(drawable, tint);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }
}
