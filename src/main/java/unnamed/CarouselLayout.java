package unnamed;

public enum CarouselLayout {
    GRID,
    LINEAR;

    private static final EnumEntries entries;

    /**
     * entries is built once from values(), in declaration order.
     */
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        entries = SharedUtils.enumEntries(values());
    }
}
