/*
 * Five web navigation steps, with a Kotlin EnumEntries list built once from values() and returned
 * by getEntries.
 */
package unnamed;

public enum WebNavigationType {
    LOAD_SCRIPT,
    LOAD_SEARCH,
    CLICK_BUTTON,
    CLICK_ITEM,
    ITEM_ACTION;
    private static final kotlin.enums.EnumEntries entries;

    static {
        entries = GeneralUtils.createEnumEntries(WebNavigationType.values());
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return WebNavigationType.entries;
    }
}
