package unnamed;

import android.content.Context;

/**
 * Shared helpers that many classes call under this name. Sort modes are kept per media kind in
 * preferences, as SortMode ordinals; manual order is the default.
 */
public final class BinaryUtils {
    public static SortMode getSortMode(Context context, MediaKind kind) {
        int ordinal = PreferenceCache.getInt(SortMode.MANUALLY.ordinal(), context, "sortmode" + kind.ordinal());
        SortMode[] modes = SortMode.values();
        return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : SortMode.MANUALLY;
    }

    public static void setSortMode(Context context, MediaKind kind, SortMode mode) {
        PreferenceCache.putInt(mode.ordinal(), context, "sortmode" + kind.ordinal());
    }
}
