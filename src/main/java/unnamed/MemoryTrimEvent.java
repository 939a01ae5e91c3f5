/*
 * Event carrying a low-memory flag and a memory-trim level description; the constructor passes the
 * description to Preconditions2.checkParameterIsNotNull before storing either field.
 */
package unnamed;

public final class MemoryTrimEvent extends StateEvent {
    public final boolean isLowMemory;

    public final String levelDescription;

    public MemoryTrimEvent(boolean lowMemory, String memoryTrimLevelDescription) {
        Preconditions2.checkParameterIsNotNull(memoryTrimLevelDescription, "memoryTrimLevelDescription");
        this.isLowMemory = lowMemory;
        this.levelDescription = memoryTrimLevelDescription;
    }
}
