/*
 * Four load states; their entry list is built once at class load and handed out by getEntries.
 */
package unnamed;

public enum LoadState {
    Ready,
    NotReady,
    Done,
    Failed;

    private static final EnumEntryList ENTRIES;
    static {
        LoadState[] values = values();
        ENTRIES = GeneralUtils.createEnumEntries(values);
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
