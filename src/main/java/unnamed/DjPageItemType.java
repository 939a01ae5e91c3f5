package unnamed;

/**
 * Row kinds of the DJ page list; UNDEFINED is the adapter's default view type (0), which becomes
 * an empty row.
 */
public enum DjPageItemType {
    UNDEFINED,
    PROFILE,
    PLAY_LIST,
    CAROUSEL,
    DIVIDER,
    BUTTON
}
