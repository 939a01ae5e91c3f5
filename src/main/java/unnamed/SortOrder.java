/*
 * Two sort directions; nothing in this enum orders any data itself.
 */
package unnamed;

public enum SortOrder  {
    ASCENDING,
    DESCENDING
}
