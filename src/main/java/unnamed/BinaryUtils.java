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

    /** The label of a sort mode, as the sort row and the sort menu show it. */
    public static String formatSubText(Context context, SortMode mode, boolean showDetails) {
        switch (mode) {
            case NAME_ASCENDING:
                return context.getString(lanmevia.mb32.R.string.sort_name_ascending);
            case NAME_DESCENDING:
                return context.getString(lanmevia.mb32.R.string.sort_name_descending);
            case SIZE_ASCENDING:
                return context.getString(lanmevia.mb32.R.string.sort_size_ascending);
            case SIZE_DESCENDING:
                return context.getString(lanmevia.mb32.R.string.sort_size_descending);
            default:
                return context.getString(lanmevia.mb32.R.string.sort_manually);
        }
    }

    /** The icon of a sort mode: up for ascending, down for descending, the reorder handle for manual order. */
    public static int getIconResId(SortMode mode) {
        switch (mode) {
            case NAME_ASCENDING:
            case SIZE_ASCENDING:
                return lanmevia.mb32.R.drawable.arrow_up_shape;
            case NAME_DESCENDING:
            case SIZE_DESCENDING:
                return lanmevia.mb32.R.drawable.arrow_down_shape;
            default:
                return lanmevia.mb32.R.drawable.ic_option_reorder;
        }
    }
}
