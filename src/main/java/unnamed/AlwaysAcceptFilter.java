/*
 * A NumberBoundFilter that accepts every bound and prints as an empty string.
 */
package unnamed;

public final class AlwaysAcceptFilter implements NumberBoundFilter {
    private static final long serialVersionUID = 9163464945387899416L;

    @Override
    public final boolean accept(NumberBound bound) {
        return true;
    }

    @Override
    public final String toString() {
        return "";
    }
}
