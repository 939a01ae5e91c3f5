/*
 * Predicate combining two number predicates with logical OR, using the operands held by
 * CombinedFilter.
 */
package unnamed;

public final class OrPredicate extends CombinedFilter {
    private static final long serialVersionUID = 1405488568664762222L;

    public OrPredicate(NumberPredicate left, NumberPredicate right) {
        super(left, right);
    }

    @Override
    public final boolean matches(NumberBound bound) {
        // Short-circuits, so second is not evaluated once first matches.
        return first.matches(bound) || second.matches(bound);
    }

    @Override
    public final String toString() {
        // Renders as "<first> or <second>" with no parentheses.
        return first.toString() + " or " + second.toString();
    }
}
