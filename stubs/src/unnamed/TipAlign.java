// Stand-in for the alignment option of the tooltip library the hints were built with (not served by
// any registry): where along the anchor's edge the tooltip sits.
package unnamed;

public enum TipAlign {
    /** Centred along the anchor's edge. */
    DEFAULT,
}
