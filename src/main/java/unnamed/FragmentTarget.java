/*
 * Pairs a presenter with a fragment class that is always CommonHelpers.
 */
package unnamed;

public final class FragmentTarget {

    public final Class fragmentClass;
    public final Presenter presenter;

    public FragmentTarget(Presenter presenter) {
        this.presenter = presenter;
        this.fragmentClass = CommonHelpers.class;
    }

}
