/*
 * Immutable holder of an index, its owning ConfigFetchResult and a label, all set at construction.
 */
package unnamed;

public final class TrackSlot {
    public final int index;
    public final ConfigFetchResult owner;
    public final String label;

    public TrackSlot(int i, ConfigFetchResult related, String tag) {
        this.index = i;
        this.owner = related;
        this.label = tag;
    }
}
