/*
 * Names two bit depths, 16 and 32, as enum constants.
 */
package unnamed;

public enum BitDepth {
    BITS_16,
    BITS_32;
}
