/*
 * Five worker states in declaration order. The entries list is built once when the enum loads, and
 * getEntries returns it.
 */
package unnamed;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    private static final kotlin.enums.EnumEntries $ENTRIES = GeneralUtils.createEnumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
