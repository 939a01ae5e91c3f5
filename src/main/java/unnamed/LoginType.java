/*
 * Two login kinds; their entries list is built once from values() when the class loads.
 */
package unnamed;

public enum LoginType {
    MB_LOGIN,
    AUTH_LOGIN;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
