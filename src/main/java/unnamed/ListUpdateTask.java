/*
 * Runnable that performs one UI step on a PodcastShowFragment, chosen by mode. Most modes push the
 * fragment's items into its adapter; 1 only notifies the adapter of a data change, 2 reloads the
 * show page, 3 also hides the progress bar first, and 6 posts a scroll task to the list view.
 */
package unnamed;

import android.view.View;

public final class ListUpdateTask implements Runnable {
    public final int mode;
    public final PodcastShowFragment target;

    public ListUpdateTask(PodcastShowFragment podcastShowFragment, int mode) {
        this.mode = mode;
        this.target = podcastShowFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Modes 0, 4, 5, 7, 8 and any unlisted value all run this same items update.
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 1:
                this.target.adapterSource.notifyDataSetChanged();
                return;
            case 2:
                this.target.loadShowPage();
                return;
            case 3:
                // The bar is hidden first, and then the list is refreshed.
                this.target.progressBar.setVisibility(View.GONE);
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 4:
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 5:
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 6:
                // Posting through the list view queues the scroll to run later on the UI thread
                // instead of scrolling at once.
                this.target.listView.post(new ScrollToItemRunnable(this.target, 0));
                return;
            case 7:
                this.target.adapterSource.updateItems(this.target.items);
                return;
            case 8:
                this.target.adapterSource.updateItems(this.target.items);
                return;
            default:
                this.target.adapterSource.updateItems(this.target.items);
                return;
        }
    }
}
