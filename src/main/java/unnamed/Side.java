/*
 * Six edge names, relative (START, END) and absolute (LEFT, RIGHT), with a companion instance.
 */
package unnamed;

public enum Side {
    BOTTOM,
    TOP,
    START,
    END,
    LEFT,
    RIGHT;

    public static final SideCompanion Companion = new SideCompanion();

}
