/*
 * Static helpers that pass each text-layout setting straight to a StaticLayout.Builder, plus a
 * media-location permission check and a color lookup that uses no theme. The platform members
 * called here all date from API level 23.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class StaticLayoutCompat {
    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void applyBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        builder.setBreakStrategy(breakStrategy);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt ellipsize) {
        builder.setEllipsize(ellipsize);
    }

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int ellipsizedWidth) {
        builder.setEllipsizedWidth(ellipsizedWidth);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        builder.setIndents(leftIndents, rightIndents);
    }

    /**
     * spacingAdd is an extra amount added to each line and spacingMulti scales the line height;
     * passing 0 and 1 keeps the default spacing.
     */
    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMulti) {
        builder.setLineSpacing(spacingAdd, spacingMulti);
    }

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the calling
        // process.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int getColorCompat(Resources resources, int colorRes) {
        // A null theme resolves the color without any theme attributes.
        return resources.getColor(colorRes, null);
    }
}
