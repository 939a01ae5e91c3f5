package unnamed;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    /**
     * Built once, in declaration order.
     */
    private static final TrackedList entries = GeneralUtils.enumEntries(Visibility.values());

    public static TrackedList getEntries() {
        return entries;
    }
}
