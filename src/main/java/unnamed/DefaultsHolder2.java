/*
 * Defines a zero flags constant, assigned in the static initializer.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        JsonCharTables.HEX_UPPER.clone();
        JsonCharTables.BYTES_UPPER.clone();
    }
}
