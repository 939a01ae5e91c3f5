package unnamed;

/**
 * Library-internal role (ICU character-property predicate) that R8 merged into StackTraceFilter.
 * Moved here unchanged when StackTraceFilter was split by role; only the class it stands in
 * follows the new name. This class is not part of the build.
 */
public final class StackTraceFilterInternals implements java.util.function.IntPredicate {
    public final int mode;
    public int limit;

    public StackTraceFilterInternals(int limit, int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public final boolean test(int i) {
        switch (mode) {
            case 2:
                // limit is a bit mask of classes: limit 6 (bits 1 and 2) accepts classes 1 and 2.
                return ((1 << com.ibm.icu.lang.UCharacter.getType(i)) & this.limit) != 0;
            default: {
                // Compares the table entry for i with the stored value
                int target = this.limit;
                com.ibm.icu.impl.UCharacterProperty table = com.ibm.icu.impl.UCharacterProperty.INSTANCE;
                int entry = table.getAdditional(i, 0) & 0xc000ff;
                // Entries at or above this threshold point into data through their low 8 bits.
                // Above the higher threshold, the real position is read from the next slot.
                if (entry >= 4194304) {
                    int position = entry & 0xff;
                    char[] data = table.m_scriptExtensions_;
                    if (entry >= 12582912) {
                        position++;
                        position = data[position];
                    }
                    // List entries are compared on their low 15 bits, so a larger target can never
                    // match.
                    if (target > 32767) {
                        return false;
                    }
                    char value;
                    // Stops at the first entry not below target, and only that entry is compared.
                    while (true) {
                        value = data[position];
                        if (target <= value) {
                            break;
                        }
                        position++;
                    }
                    if (target != (0x7fff & value)) {
                        return false;
                    }
                } else if (target != entry) {
                    return false;
                }
                return true;
            }
        }
    }
}
