/*
 * Holds one LongRange in a final field set at construction.
 */
package unnamed;

public final class ContentHolder {
    public final LongRange payload;

    public ContentHolder(final LongRange payload) {
        this.payload = payload;
    }
}
