/*
 * The four edges a scroll can reach, plus one shared companion instance.
 */
package unnamed;

public enum ScrollEdge {
    START,
    END,
    TOP,
    BOTTOM;

    public static final ScrollEdgeCompanion Companion = new ScrollEdgeCompanion();
}
