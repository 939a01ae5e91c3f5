package lanmevia.mb32.utils;

import java.util.Locale;

/**
 * Text helpers for item titles. formatTitle gives a slider page its tab title, written in capitals
 * like the "NO TITLE" fallback.
 */
public final class ItemUtils {
    private ItemUtils() {
    }

    public static String formatTitle(String title) {
        return title == null ? "" : title.toUpperCase(Locale.getDefault());
    }
}
