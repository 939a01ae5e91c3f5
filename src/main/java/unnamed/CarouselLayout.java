/*
 * Two carousel layouts, GRID and LINEAR, with a Kotlin EnumEntries list built once from values()
 * when the class loads.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CarouselLayout {
    GRID,
    LINEAR;

    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
