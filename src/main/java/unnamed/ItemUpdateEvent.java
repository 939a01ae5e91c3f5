package unnamed;

/**
 * A new value for the list item with the given id.
 */
public final class ItemUpdateEvent {
    public final String id;
    public final Object value;

    public ItemUpdateEvent(String id, Object value) {
        this.id = id;
        this.value = value;
    }
}
