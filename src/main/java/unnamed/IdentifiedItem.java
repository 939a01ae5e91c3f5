/*
 * Immutable state event carrying an identifier, a name, and start and end positions.
 */
package unnamed;

public final class IdentifiedItem extends StateEvent {
    public final String id;
    public final String name;
    public final int start;
    public final int end;


    public IdentifiedItem(String id,
        String name,
        int start,
        int end) {
        super();
        // Only id is checked; name may be null, and start and end are stored without any range
        // check.
        Preconditions2.checkNotNullParameter(id, "");
        this.id = id;
        this.name = name;
        this.start = start;
        this.end = end;
    }
}
