package unnamed;

public enum WebNavigationType {
    LOAD_SCRIPT,
    LOAD_SEARCH,
    CLICK_BUTTON,
    CLICK_ITEM,
    ITEM_ACTION;
    private static final TrackedList entries;

    static {
        // Built once when the enum loads, listing every constant in declaration order.
        entries = GeneralUtils.enumEntries(WebNavigationType.values());
    }

    public static TrackedList getEntries() {
        return WebNavigationType.entries;
    }
}
