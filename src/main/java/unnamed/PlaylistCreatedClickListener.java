/*
 * Handles a tap on the playlist-created hint: it hides the PopInfoView and logs a trace event. It
 * then opens a SongFragment in the playlists section of the MainPage and fills it from one of two
 * sources chosen by openFragment.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class PlaylistCreatedClickListener implements View.OnClickListener {
    public final PopInfoView popInfoView;
    public final String playlistName;
    public final boolean openFragment;
    public final String playlistId;

    public PlaylistCreatedClickListener(PopInfoView popInfoView, String playlistName, boolean openFragment, String playlistId) {
        this.popInfoView = popInfoView;
        this.playlistName = playlistName;
        this.openFragment = openFragment;
        this.playlistId = playlistId;
    }

    @Override
    public final void onClick(View view) {
        PopInfoView infoView = this.popInfoView;
        infoView.startHideAnimation();
        // Cleared before the context check, so the popup is dismissed even when nothing else runs.
        infoView.currentView = null;
        Context context = infoView.context;
        if (context == null) {
            return;
        }
        MixerBoxUtils.sendTraceEvent(context, "ClickPlaylistCreatedHint", null);
        // The popup's context has to be a MainPage, or this cast throws ClassCastException.
        MainPage page = (MainPage) context;
        page.closeOverlays();
        BrowsingPage browsingPage = BrowsingPage.BROWSING_PAGE_PLAYLISTS;
        SongFragment fragment = page.openSongFragment(playlistName, openFragment, browsingPage, false);

        // When openFragment is true, the songs come through MixerBoxUtils.loadPlaylistSongs.
        // Otherwise the playlist is looked up by both name and playlistId and the fragment calls
        // loadSongsPage itself. playlistId is used only in that second branch.
        if(openFragment) {
            fragment.playlist = page.getPlaylistById(playlistName);
            MixerBoxUtils.loadPlaylistSongs(context, playlistName, false, fragment, 0);
        } else {
            fragment.playlist = page.findPlaylistItem(playlistName, playlistId);
            fragment.loadSongsPage(playlistName, -1, -1, false);
        }
    }
}
