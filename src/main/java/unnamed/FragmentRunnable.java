package unnamed;

import java.util.ArrayList;

/**
 * UI step of a VectorListFragment posted to the main thread after its items changed: kind 4
 * rebuilds the sticky ad header; every other kind hands the adapter the items as they stood when
 * the step was posted (copied on the posting thread, so the adapter's list changes only on the
 * main thread, with its notification).
 */
public final class FragmentRunnable implements Runnable {
    public final VectorListFragment fragment;
    public final int kind;
    public final ArrayList items;

    public FragmentRunnable(VectorListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = new ArrayList(fragment.items);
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
            fragment.adapterSource.setItems(this.items);
        }
    }
}
