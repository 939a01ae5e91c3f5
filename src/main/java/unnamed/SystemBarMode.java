/*
 * Three system-bar modes, with an EnumEntries list built once from values() and returned by
 * getEntries.
 */
package unnamed;

public enum SystemBarMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE;

    private static final kotlin.enums.EnumEntries $ENTRIES = GeneralUtils.createEnumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
