package unnamed;

/**
 * UI step of a VectorListFragment posted to the main thread after its items changed: kind 4
 * rebuilds the sticky ad header; every other kind pushes the current items to the adapter.
 */
public final class FragmentRunnable implements Runnable {
    public final VectorListFragment fragment;
    public final int kind;

    public FragmentRunnable(VectorListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VectorListFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (this.kind == 4) {
            fragment.updateStickyAd();
            return;
        }
        if (fragment.adapterSource != null) {
            fragment.adapterSource.setItems(fragment.items);
        }
    }
}
