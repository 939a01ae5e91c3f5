/*
 * Lists three play modes, with ordinals 0, 1 and 2 in order.
 */
package unnamed;

public enum PlayMode {
    ORIGINAL, PLAYALL, SEARCH
}
