/*
 * Enumerates two alignment modes, ALIGN_ANCHOR then ALIGN_FIXED, in that ordinal order.
 */
package unnamed;

public enum AlignMode {
    ALIGN_ANCHOR,
    ALIGN_FIXED
}
