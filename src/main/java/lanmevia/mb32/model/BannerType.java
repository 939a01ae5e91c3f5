package lanmevia.mb32.model;

import unnamed.GeneralUtils;
import unnamed.TrackedList;

/**
 * Each constant carries the string form exposed by getTypeStr.
 */
public enum BannerType {
    ORIGIN("origin"),
    SQUARE("square");

    private final String typeStr;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final TrackedList $ENTRIES = GeneralUtils.enumEntries(values());

    public final String getTypeStr() {
        return typeStr;
    }

    BannerType(String typeStr) {
        this.typeStr = typeStr;
    }

    public static TrackedList getEntries() {
        return $ENTRIES;
    }
}
