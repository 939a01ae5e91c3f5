package unnamed;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final TrackedList $ENTRIES = GeneralUtils.enumEntries(values());

    public static TrackedList getEntries() {
        return $ENTRIES;
    }
}
