/*
 * Holds a header config message together with an entry body; both fields are fixed when
 * constructed.
 */
package unnamed;

/**
 * 資料 Wrapper
 */
public final class FeedEntry {
    public final ConfigMessageWrapper header;
    public final FeedEntryBody body;

    public FeedEntry(ConfigMessageWrapper configMessage, FeedEntryBody entry) {
        this.header = configMessage;
        this.body = entry;
    }
}
