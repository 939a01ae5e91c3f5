/*
 * Immutable record that passes kind and text to RecordBase and adds a code, a timestamp, a title
 * and a description.
 */
package unnamed;

public final class EventRecord2 extends RecordBase {
    public final int code;
    public final long timestamp;
    public final String description;
    public final String title;

    /**
     * title comes before description in the argument list, and both are Strings, so swapping them
     * at a call site would still compile.
     */
    public EventRecord2(int kind, String text, int code, long timestamp, String title, String description) {
        super(kind, text);
        this.code = code;
        this.timestamp = timestamp;
        this.title = title;
        this.description = description;
    }
}
