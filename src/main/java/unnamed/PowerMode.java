/*
 * Two-valued mode choice; ordinals follow declaration order, with LOW_POWER first.
 */
package unnamed;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
