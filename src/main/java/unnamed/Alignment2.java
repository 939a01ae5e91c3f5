/*
 * Nine alignment positions, each pairing a horizontal with a vertical placement.
 */
package unnamed;

public enum Alignment2 {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, CENTER_TOP, CENTER, CENTER_BOTTOM,
    RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
