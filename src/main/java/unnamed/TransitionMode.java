package unnamed;

public enum TransitionMode {
    NORMAL,
    CROSS;

    public static TrackedList getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so entries follow declaration order: NORMAL, then CROSS.
     */
    private static final TrackedList ENTRIES = GeneralUtils.enumEntries(values());
}
