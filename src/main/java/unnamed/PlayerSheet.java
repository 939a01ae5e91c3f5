package unnamed;

/**
 * The main page's player sheet; isExpanded tells whether it is open in full.
 */
public final class PlayerSheet {
    public boolean isExpanded;
}
