/*
 * Builds lookup tables that turn enum ordinals into small case numbers starting at 1. A switch can
 * then branch on a fixed int whatever order the constants are declared in. Constants not listed
 * keep the value 0. Each assignment catches NoSuchFieldError, so a constant missing at run time
 * leaves its slot at 0 and does not stop class loading.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ImageLoadSwitchMaps {

    public static final int[] $SwitchMap$unnamed$ImageDataSource;
    public static final int[] $SwitchMap$unnamed$ScaleMode;

    static {

        // If DISK has ordinal 2, for example, then sourceMap[2] is 3, and callers switch on that
        // 3.
        int[] sourceMap = new int[ImageDataSource.values ().length];
        try {
            sourceMap[ImageDataSource.MEMORY_CACHE.ordinal ()] = 1;
        } catch (final NoSuchFieldError ignored) {}
        try {
            sourceMap[ImageDataSource.MEMORY.ordinal ()] = 2;
        } catch (final NoSuchFieldError ignored) {}
        try {
            sourceMap[ImageDataSource.DISK.ordinal ()] = 3;
        } catch (final NoSuchFieldError ignored) {}
        try {
            sourceMap[ImageDataSource.NETWORK.ordinal ()] = 4;
        } catch (final NoSuchFieldError ignored) {}

        // The table is sized from the platform's ScaleType values, so it has a slot for each
        // constant the running system defines.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values ().length];
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal ()] = 1;
        } catch (final NoSuchFieldError ignored) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal ()] = 2;
        } catch (final NoSuchFieldError ignored) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal ()] = 3;
        } catch (final NoSuchFieldError ignored) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal ()] = 4;
        } catch (final NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ImageDataSource = sourceMap;

        // Only FILL and FIT get the numbers 1 and 2. Any other ScaleMode constant reads as 0.
        int[] scaleModeMap = new int[ScaleMode.values ().length];
        try {
            scaleModeMap[ScaleMode.FILL.ordinal ()] = 1;
        } catch (final NoSuchFieldError ignored) {}
        try {
            scaleModeMap[ScaleMode.FIT.ordinal ()] = 2;
        } catch (final NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ScaleMode = scaleModeMap;
    }
}
