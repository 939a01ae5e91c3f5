/*
 * Three notification actions, each carrying the lowercase string returned by getActionStr. entries
 * exposes all values as a Kotlin EnumEntries built once from values().
 */
package unnamed;

public enum NotificationAction {
    IMPRESSION("impression"),
    CONTINUE("continue"),
    CANCEL("cancel");

    private static final kotlin.enums.EnumEntries entries = GeneralUtils.createEnumEntries(values());
    private final String actionStr;

    NotificationAction(String str) {
        this.actionStr = str;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final String getActionStr() {
        return this.actionStr;
    }
}
