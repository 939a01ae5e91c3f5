/*
 * Four fetch sources; their entry list is built once at class load and returned as is by
 * getEntries.
 */
package unnamed;

public enum FetchSource {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK;

    private static final EnumEntryList ENTRIES;
    static {
        FetchSource[] values = values();
        ENTRIES = GeneralUtils.createEnumEntries(values);
    }

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
