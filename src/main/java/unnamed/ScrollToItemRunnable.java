/*
 * Runnable that brings a podcast show's target episode into view, in one of two modes. Mode 0
 * clicks the item at playEpisodeIndex and smooth-scrolls it below the action bar. Any other mode
 * waits until the fragment is added, then either delegates to a known index or searches the
 * adapter for the episode by id. The search posts a ListScrollRunnable for the first match.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ScrollToItemRunnable implements Runnable {
    public final int mode;
    public final PodcastShowFragment fragment;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // A detached fragment has no context, so the click and scroll are skipped instead
                // of failing on the MainPage cast.
                if (fragment.getContext() == null) {
                    return;
                }
                ((MainPage) fragment.getContext()).markBannerTag();
                ObservableListView observableListView = fragment.listView;
                observableListView.performItemClick(null, fragment.playEpisodeIndex, observableListView.getAdapter().getItemId(fragment.playEpisodeIndex));
                int actionBarHeight = MixerBoxUtils.getActionBarHeight(fragment.getContext());
                // Passing the action bar height as the top offset keeps the item from sitting
                // under the bar.
                fragment.listView.smoothScrollToPositionFromTop(fragment.playEpisodeIndex, actionBarHeight);
                return;
            default:
                if (fragment.isAdded()) {
                    // Only a positive index is trusted, so an index of 0 falls through to the id
                    // search.
                    if (fragment.playEpisodeIndex > 0) {
                        PodcastShowFragment.scrollToPlayEpisode(fragment);
                        return;
                    } else if (!TextUtils.isEmpty(fragment.playEpisodeId)) {
                        // Items that are not EpisodeItem2 are skipped, and the loop stops at the
                        // first matching episode.
                        for (int i = 0; i < fragment.listView.getAdapter().getCount(); i = i + 1) {
                            Object item = fragment.listView.getAdapter().getItem(i);
                            if (item instanceof EpisodeItem2) {
                                // MB_GUID sources are matched on guid and scroll with flag 0;
                                // other sources are matched on episodeId, mark the banner tag and
                                // scroll with flag 1.
                                if (fragment.sourceType == IdentifierType.MB_GUID.ordinal()) {
                                    if (!((EpisodeItem2) item).guid.equals(fragment.playEpisodeId))
                                        continue;
                                    this.fragment.listView.post(new ListScrollRunnable(this.fragment, i, 0));
                                    break;
                                } else {
                                    if (!((EpisodeItem2) item).episodeId.equals(fragment.playEpisodeId))
                                        continue;
                                    ((MainPage) fragment.requireContext()).markBannerTag();
                                    this.fragment.listView.post(new ListScrollRunnable(this.fragment, i, 1));
                                    break;
                                }
                            }
                        }
                        // For MB_GUID sources the guid is resolved whether or not the loop found a
                        // match.
                        if (fragment.sourceType == IdentifierType.MB_GUID.ordinal()) {
                            fragment.resolveEpisodeGuid(fragment.requireContext(), fragment.playEpisodeId, true);
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Until the fragment is added, this runnable re-posts itself every 1000 ms on
                    // a Handler for the current thread's looper, with no retry limit.
                    new Handler().postDelayed(this, 1000);
                    return;
                }
        }
    }

    public ScrollToItemRunnable(PodcastShowFragment fragment, int type) {
        mode = type;
        this.fragment = fragment;
    }
}
