package unnamed;

/**
 * Inner pages a launch intent may ask for with its "innerPage" extra; 0 means none.
 */
public enum InnerPageIds {
    INNER_PAGE_ID_NONE,
    INNER_PAGE_ID_PERSONALIZED_SETTINGS
}
