/*
 * Four registration outcomes, plus a Kotlin EnumEntries list built once from values() and returned
 * by getEntries.
 */
package unnamed;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final kotlin.enums.EnumEntries entries;

    static {
        RegistrationResult[] registrationResultArray = RegistrationResult.values();
        entries = GeneralUtils.createEnumEntries(registrationResultArray);
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
