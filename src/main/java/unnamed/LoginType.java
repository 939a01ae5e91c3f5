package unnamed;

public enum LoginType {
    MB_LOGIN,
    AUTH_LOGIN;

    /**
     * The entries list is built once from values() and shared by every caller.
     */
    private static final TrackedList entries = GeneralUtils.enumEntries(values());

    public static TrackedList getEntries() {
        return entries;
    }
}
