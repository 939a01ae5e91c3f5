/*
 * Iterator over a MapSource's linked map entries that yields either the entries or their values,
 * depending on the constructor used.
 */
package unnamed;

public final class ValueIterator extends LinkedEntryIterator {
    // 0 returns the entries themselves, 1 their values
    public final int kind;

    public ValueIterator(MapSource source) {
        super(source.map);
        this.kind = 0;
    }

    public ValueIterator(MapSource source, int mode) {
        super(source.map);
        // The mode argument is not read; this constructor always selects values.
        this.kind = 1;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return nextEntry();
            default:
                return nextEntry().value;
        }
    }
}
