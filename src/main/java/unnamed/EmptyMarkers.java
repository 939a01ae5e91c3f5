/*
 * Nine distinct MarkerBase constants; the class adds no fields, so they differ only by identity
 * and can be told apart with ==.
 */
package unnamed;

public final class EmptyMarkers
        extends MarkerBase {
    /**
     * Each constant is a separate object.
     */
    public static final EmptyMarkers instanceA = new EmptyMarkers();
    public static final EmptyMarkers instanceB = new EmptyMarkers();
    public static final EmptyMarkers instanceC = new EmptyMarkers();
    public static final EmptyMarkers instanceD = new EmptyMarkers();
    public static final EmptyMarkers instanceE = new EmptyMarkers();
    public static final EmptyMarkers instanceF = new EmptyMarkers();
    public static final EmptyMarkers instanceG = new EmptyMarkers();
    public static final EmptyMarkers instanceH = new EmptyMarkers();
    public static final EmptyMarkers instanceI = new EmptyMarkers();
}
