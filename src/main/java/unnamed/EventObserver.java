package unnamed;

import android.net.Uri;

import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;
import lanmevia.mb32.model.RecommendArtistList;
import lanmevia.mb32.model.Song;
import lanmevia.mb32.model.Vector;

/**
 * One Observer class serves several MainPage streams. The kind value decides which payload type
 * onChanged expects and which page it opens.
 */
public final class EventObserver implements Observer {
    public EventObserver(int i, MainPage mainPage) {
        this.kind = i;
        this.host = mainPage;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        MainPage mainPage = this.host;
        // Each case casts obj to its own model type. A registration whose stream type does not
        // match the kind fails with ClassCastException on the first change.
        switch (i) {
            case 0:
                // Kind 0: a String payload is played through the room check with both flags false.
                mainPage.startPlayback((String) obj, false, false);
                return;
            case 1:
                MBPodcastInfo mBPodcastInfo = (MBPodcastInfo) obj;
                int i2 = MainPage.REQUEST_CODE;
                // getClass() throws NullPointerException here if host is null, before any page is
                // opened.
                mainPage.getClass();
                mainPage.openPodcastInfo(mBPodcastInfo.getPodcastId(), mBPodcastInfo.getSourceType(), mBPodcastInfo.getRedirectFrom(), mBPodcastInfo.isRecommendation(), mBPodcastInfo.getShouldPlayEpisodeIdx());
                return;
            case 2:
                Vector vector = (Vector) obj;
                int i3 = MainPage.REQUEST_CODE;
                mainPage.getClass();
                VectorListFragment openVectorPage = mainPage.openVectorPage(vector.getVectorType(), vector.getId(), vector.getType(), vector.getTitle());
                // The returned vector page is shown right away.
                openVectorPage.reloadIfNeeded();
                return;
            case 3:
                MBPodcast mBPodcast = (MBPodcast) obj;
                int i4 = MainPage.REQUEST_CODE;
                mainPage.getClass();
                // Kind 3 fills in the fragment directly, so every field must be set before it is
                // handed to showPodcastInfoFragment.
                PodcastInfoFragment podcastInfoFragment = new PodcastInfoFragment();
                // podcastId and lastPodcastId both receive the same podcast id.
                podcastInfoFragment.setPodcastId(mBPodcast.getPodcastId());
                podcastInfoFragment.idType = mBPodcast.getSourceType();
                podcastInfoFragment.pageName = mBPodcast.getRedirectFrom();
                podcastInfoFragment.loading = mBPodcast.getAutoFollow();
                podcastInfoFragment.pending = mBPodcast.getShowPrompt();
                // The should-play and should-open episode ids arrive URI-encoded. They are decoded
                // into podcastTitle and artworkUrl.
                podcastInfoFragment.podcastTitle = Uri.decode(mBPodcast.getShouldPlayEpisodeId());
                podcastInfoFragment.artworkUrl = Uri.decode(mBPodcast.getShouldOpenEpisodeId());
                mainPage.showPodcastInfoFragment(podcastInfoFragment);
                return;
            case 4:
                Song song = (Song) obj;
                int i5 = MainPage.REQUEST_CODE;
                mainPage.getClass();
                SongFragment openSongFragment = mainPage.openSongFragment(song.getId(), song.isLocal(), song.getSongPageType(), song.getAutoPlay());
                // The playlist built from the Song is attached before the songs page is loaded at
                // the given indexes.
                openSongFragment.playlist = new PlaylistItem(song.getPlaylistId(), song.getName(), song.getOwnerId(), song.getOwnerName(), song.getItemCount(), song.getSubsCount(), song.getCover(), song.isAlbum());
                openSongFragment.loadSongsPage(song.getPlaylistId(), song.getPlayIndex(), song.getPlayingSongIndex(), song.isPlaying());
                return;
            default:
                // Any kind other than 0 to 4 expects a RecommendArtistList payload.
                RecommendArtistList recommendArtistList = (RecommendArtistList) obj;
                int i6 = MainPage.REQUEST_CODE;
                mainPage.getClass();
                mainPage.fetchPlaylistWithOwner(recommendArtistList.getArtistName(), recommendArtistList.getArtistId(), recommendArtistList.getSource());
                return;
        }
    }

    public final MainPage host;
    public final int kind;
}
