/*
 * Static helpers for reading styled attribute values. Colors and drawables are first resolved from
 * the attribute's resource id through ContextCompat or AppCompatResources, and fall back to the
 * array's own getter when there is no id or the lookup returns null. Dimensions follow a theme
 * attribute reference through the context's theme. isLargeFontScale compares the configuration's
 * font scale with 1.3.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

public abstract class TypedArrayResources
{
    public static boolean isLargeFontScale(final Context context) {
        // The bound is inclusive: a scale of 1.3 returns true, 1.15 returns false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
    
    public static ColorStateList getColorStateList(final Context context, final TypedArray typedArray, final int n) {
        // A missing value, a zero resource id, or a null from ContextCompat each fall through to
        // the TypedArray's own getter. That getter also turns a plain color value into a
        // ColorStateList.
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                final ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(n);
    }
    
    /**
     * Same order of lookups as getColorStateList, but for a TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(final Context context, final TintTypedArray tintTypedArray, final int n) {
        if (tintTypedArray.hasValue(n)) {
            final int i = tintTypedArray.getResourceId(n, 0);
            if (i != 0) {
                final ColorStateList colorStateList = ContextCompat.getColorStateList(context, i);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(n);
    }
    
    public static int getDimensionPixelSizeAttr(final Context context, final TypedArray typedArray, final int index, final int defaultValue) {
        final TypedValue typedValue = new TypedValue();
        // A theme attribute reference is resolved against the context's theme with defaultValue as
        // the default.
        if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            // The array holds the one referenced attribute, so index 0 reads it.
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
            final int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
            // The temporary array is recycled before the value is returned.
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        // A value that is not an attribute reference, or no value at all, is read directly with
        // defaultValue as the fallback.
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }
    
    public static Drawable getDrawableCompat(final Context context, final TypedArray typedArray, final int n) {
        if (typedArray.hasValue(n)) {
            final int resourceId = typedArray.getResourceId(n, 0);
            if (resourceId != 0) {
                // AppCompatResources loads the resource id, which also covers vector drawables on
                // older platform versions; a null result falls back to the TypedArray.
                final Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(n);
    }
}
