/*
 * Filter that matches a bound only when both wrapped filters match it, and prints as the two
 * joined by " and ".
 */
package unnamed;

public final class AndCompositeFilter extends CombinedFilter {
    private static final long serialVersionUID = 7766999779862263523L;

    public AndCompositeFilter(NumberFilter first, NumberFilter second) {
        super(first, second);
    }

    @Override
    public final boolean matches(NumberBound bound) {
        // Short-circuits: the second filter is never consulted once the first rejects the bound.
        return this.first.matches(bound) && this.second.matches(bound);
    }

    @Override
    public final String toString() {
        return this.first.toString() + " and " + this.second.toString();
    }
}
