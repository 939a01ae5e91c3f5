/*
 * Declares two constants, DISPLAY and FORMAT, with no fields or behaviour.
 */
package unnamed;

public enum DisplayFormat {
    DISPLAY,
    FORMAT
}
