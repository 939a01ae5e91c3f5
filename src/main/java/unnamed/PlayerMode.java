/*
 * Three constants, SHOWCASE, SPOTLIGHT and TOOLTIP, with no fields or behaviour of their own.
 */
package unnamed;

public enum PlayerMode {
    SHOWCASE,
    SPOTLIGHT,
    TOOLTIP
}
