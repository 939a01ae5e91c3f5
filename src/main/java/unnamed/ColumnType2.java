/*
 * Declares two deprecated enum constants, INTEGER and DECIMAL, with no fields or behavior.
 */
package unnamed;

public enum ColumnType2 {
    @Deprecated INTEGER,
    @Deprecated DECIMAL;
}
