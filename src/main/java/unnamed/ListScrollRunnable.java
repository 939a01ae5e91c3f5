/*
 * Runnable that scrolls a podcast show fragment's list so that a stored position sits just under
 * the action bar. Action 0 first calls markBannerTag on the host MainPage. Any other action first
 * performs an item click at that position. Both paths then make the same smooth scroll.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ListScrollRunnable implements Runnable {
    public final int action;
    public final PodcastShowFragment fragment;
    public final int position;

    public ListScrollRunnable(PodcastShowFragment podcastShowFragment, int position, int action) {
        this.action = action;
        this.fragment = podcastShowFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.action) {
            default: {
                ObservableListView observableListView = this.fragment.listView;
                // No view is passed, so the item click listener receives a null view. The id is
                // read from the adapter at the same position as the click.
                observableListView.performItemClick(null, this.position, observableListView.getAdapter().getItemId(this.position));
                // Offsetting the target by the action bar height stops the row from landing
                // underneath the bar.
                int actionBarHeight = MixerBoxUtils.getActionBarHeight(this.fragment.requireContext());
                this.fragment.listView.smoothScrollToPositionFromTop(this.position, actionBarHeight);
                return;
            }
            // Action 0 falls through to here. The fragment must be attached and its context must
            // be a MainPage, or requireContext or the cast throws.
            case 0: 
        }
        ((MainPage) this.fragment.requireContext()).markBannerTag();
        int actionBarHeight = MixerBoxUtils.getActionBarHeight(this.fragment.requireContext());
        this.fragment.listView.smoothScrollToPositionFromTop(this.position, actionBarHeight);
    }
}
