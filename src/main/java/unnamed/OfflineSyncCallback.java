package unnamed;

import android.view.View;

/**
 * Told on the main thread when the first copy of the device playlists into the local database is
 * done: the offline page drops its block view and starts loading.
 */
public final class OfflineSyncCallback {
    public final Mp3PlaylistsFragment fragment;

    public OfflineSyncCallback(Mp3PlaylistsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    public final void onFinished() {
        Mp3PlaylistsFragment fragment = this.fragment;
        if (fragment.getView() == null) return;
        fragment.blockView.setVisibility(View.GONE);
        fragment.pagerAdapter.startLoading();
    }
}
