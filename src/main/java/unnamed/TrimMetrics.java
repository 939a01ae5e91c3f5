/*
 * Immutable pair of trim counts with value equality and a labelled toString.
 */
package unnamed;

public final class TrimMetrics {
    @Override
    public final String toString() {
        return StringBuilders.appendIntAndString(new StringBuilder("TrimMetrics(itemsTrimmed=").append(this.itemsTrimmed).append(", dataTrimmed="), this.dataTrimmed, ")");
    }

    public final int itemsTrimmed;

    public final int dataTrimmed;

    public TrimMetrics(final int itemsTrimmed, final int dataTrimmed) {
        this.itemsTrimmed = itemsTrimmed;
        this.dataTrimmed = dataTrimmed;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TrimMetrics) {
                final TrimMetrics trimMetrics = (TrimMetrics)o;
                // Two instances are equal only when both counts match.
                if (this.itemsTrimmed != trimMetrics.itemsTrimmed || this.dataTrimmed != trimMetrics.dataTrimmed) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For 3 items and 5 data this gives 3 * 31 + 5 = 98.
        return this.itemsTrimmed * 31 + this.dataTrimmed;
    }
}
