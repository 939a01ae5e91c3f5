/*
 * Two banner shapes, each carrying the lowercase string that stands for it, with getEntries giving
 * a list built once from values() in declaration order.
 */
package lanmevia.mb32.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerType {
    ORIGIN("origin"),
    SQUARE("square");

    private final String typeStr;

    private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String getTypeStr() {
        return typeStr;
    }

    BannerType(String typeStr) {
        this.typeStr = typeStr;
    }

    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }
}
