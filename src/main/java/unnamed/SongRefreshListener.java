/*
 * Swipe-to-refresh handler for a song fragment. While the playlist is not loaded, or for the
 * history and MP3 playlists, it only posts a RefreshResetRunnable (mode 1 or 0). Otherwise it
 * requests the playlist from its vector URL and hands the reply to an ApiResponseHandler with code
 * 28.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lanmevia.mb32.fragments.SongFragment;

public final class SongRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SongFragment fragment;

    public SongRefreshListener(SongFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        final SongFragment fragment = this.fragment;
        // Before the playlist loads there is nothing to reload, so only the refresh reset is
        // posted.
        if (!fragment.playlistViewModel.loaded) {
            fragment.swipeRefreshLayout.post(new RefreshResetRunnable(this, 1));
        } else {
            // The history and MP3 playlists are not fetched from the server; they only get the
            // mode 0 reset.
            if (fragment.playlist.id.equals("PLAYLISTHISTORYID") || fragment.playlist.id.equals("PLAYLISTMP3ID")) {
                fragment.swipeRefreshLayout.post(new RefreshResetRunnable(this, 0));
                return;
            }
            // A fragment without an activity makes no request, and no reset is posted.
            if (fragment.getActivity() == null) {
                return;
            }
            fragment.getActivity();
            String url = ApiClient.buildVectorUrl(fragment.playlist.id);
            // An empty id stops before the request, even though the URL was already built.
            if (fragment.playlist.id.equals("")) {
                return;
            }
            ApiClient.enqueueGetWithListener(url, new ApiResponseHandler(this, fragment.getActivity(), 28));
        }
    }
}
