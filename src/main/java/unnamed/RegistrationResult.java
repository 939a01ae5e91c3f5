package unnamed;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final TrackedList entries;

    static {
        RegistrationResult[] registrationResultArray = RegistrationResult.values();
        entries = GeneralUtils.enumEntries(registrationResultArray);
    }

    public static TrackedList getEntries() {
        return entries;
    }
}
