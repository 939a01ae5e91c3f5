/*
 * Five position constants: four sides and CENTER.
 */
package unnamed;

public enum Edge {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER,
}
