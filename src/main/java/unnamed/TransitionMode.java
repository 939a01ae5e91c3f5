/*
 * Defines two transition modes, NORMAL and CROSS, also exposed as Kotlin EnumEntries through
 * getEntries.
 */
package unnamed;

public enum TransitionMode {
    NORMAL,
    CROSS;

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final kotlin.enums.EnumEntries ENTRIES = GeneralUtils.createEnumEntries(values());
}
