/*
 * Four visibility levels; getEntries returns an EnumEntries list built once from values().
 */
package unnamed;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private static final kotlin.enums.EnumEntries entries = GeneralUtils.createEnumEntries(Visibility.values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
