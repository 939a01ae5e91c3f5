package unnamed;

/**
 * A value as parsed (primary) and as last shown (secondary); both start as the given value.
 */
public final class JsonWriterAdapter {
    public Object primary;
    public Object secondary;

    public JsonWriterAdapter(Object value) {
        primary = secondary = value;
    }
}
