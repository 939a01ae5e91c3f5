/*
 * Enum with exactly two constants, MEMORY and QUALITY, in that order.
 */
package unnamed;

public enum CacheMode {
    MEMORY,
    QUALITY
}
