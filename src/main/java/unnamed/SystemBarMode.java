package unnamed;

public enum SystemBarMode {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE;

    /**
     * Entries keep declaration order, so ordinals 0 to 2 change if the constants are reordered.
     */
    private static final TrackedList $ENTRIES = GeneralUtils.enumEntries(values());

    public static TrackedList getEntries() {
        return $ENTRIES;
    }
}
