package unnamed;

import android.view.View;

/**
 * Pieces of PodcastShowFragment that are reached nowhere in this version, moved here verbatim.
 * The follow hint runs only in search play mode, and this version never sets that mode (the play
 * mode stays PlayMode.ORIGINAL). It needs classes and members that exist nowhere (the header's
 * hint fields, a header view holder with a root view, a hint runnable taking the header), so this
 * file is left out of the build.
 */
public final class PodcastShowFragmentUnreached {
    public java.util.ArrayList<ListItem> items;

    // Was at the end of PodcastShowFragment.parseShowPage(String):
    public final void parseShowPageTail(androidx.fragment.app.FragmentActivity fragmentActivity) {
        // The follow hint appears only in search play mode, after the click hint has been shown
        // and before the follow hint has been.
        if (DialogUtils.getPlayMode() == PlayMode.SEARCH && PreferenceCache.getBoolean(fragmentActivity, "hasshowclickpodcasthint", false)
                && !PreferenceCache.getBoolean(fragmentActivity, "hasshowfollowpodcasthint", false)) {
            showEpisodeHint();
        }
    }

    /**
     * Needs the header at index 0, so nothing happens in embedded mode. The first episode is
     * searched from index 1 and may be null. If the header's view is already bound, the hint is
     * posted to it now; otherwise it is stored on the header item.
     */
    public final void showEpisodeHint() {
        PodcastEpisodeHeaderItem headerItem;
        if (!this.items.isEmpty() && this.items.get(0) instanceof PodcastEpisodeHeaderItem) {
            headerItem = (PodcastEpisodeHeaderItem) this.items.get(0);
        } else {
            headerItem = null;
        }
        EpisodeItem2 firstEpisode = null;
        for (int i = 1; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof EpisodeItem2) {
                firstEpisode = (EpisodeItem2) this.items.get(i);
                break;
            }
        }
        if (headerItem != null) {
            EpisodeRequest hintAction = new EpisodeRequest(firstEpisode, 3);
            PodcastHeaderViewHolder viewHolder = headerItem.viewHolder;
            if (viewHolder != null) {
                View headerView = viewHolder.rootView;
                if (headerView != null) {
                    headerItem.hintPending = false;
                    headerItem.pendingHint = null;
                    headerView.post(new DeferredTask(27, headerItem, hintAction));
                    return;
                }
            }
            // the header is not bound yet; show the hint once it is
            headerItem.hintPending = true;
            headerItem.pendingHint = hintAction;
        }
    }
}
