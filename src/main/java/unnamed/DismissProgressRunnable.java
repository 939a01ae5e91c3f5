/*
 * Hides a loading indicator on an ItemListFragment after starting a load, picking which loader,
 * request and view by the id fixed at construction. The holder's target must be an
 * ItemListFragment, or the cast fails.
 */
package unnamed;

import android.view.View;

import app.draritra.R;

public final class DismissProgressRunnable implements Runnable {
    public final int actionId;
    public final MediaResponseCallback holder;

    public DismissProgressRunnable(MediaResponseCallback mediaResponseCallback, int actionId) {
        this.actionId = actionId;
        this.holder = mediaResponseCallback;
    }

    @Override
    public final void run() {
        // Id 0 loads pageRequest and hides the bar under rootView; any other id loads
        // refreshRequest and hides the bar under contentView.
        switch (this.actionId) {
            case 0:
                ItemListFragment itemListFragment = (ItemListFragment) this.holder.target;
                itemListFragment.pageLoader.load(itemListFragment.pageRequest);
                itemListFragment.rootView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                return;
            default:
                ItemListFragment itemListFragment2 = (ItemListFragment) this.holder.target;
                itemListFragment2.refreshLoader.load(itemListFragment2.refreshRequest);
                itemListFragment2.contentView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                return;
        }
    }
}
