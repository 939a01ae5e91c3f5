package unnamed;

/**
 * Layout variants of the podcast entry: the original one and the one reached through search.
 */
public enum LayoutVariant {
    ORIGINAL,
    SEARCH
}
