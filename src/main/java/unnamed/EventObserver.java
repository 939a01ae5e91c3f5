/*
 * Lifecycle observer that turns each emitted value into a navigation or playback action on the
 * MainPage host. The kind fixed at construction decides how the value is cast and which host
 * method receives its fields. A value of the wrong type for that kind throws ClassCastException.
 */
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

public final class EventObserver implements Observer {
    public EventObserver(int kind, MainPage host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        MainPage mainPage = this.host;
        // Kinds 0 to 4 have their own branch; every other kind, including negatives, is treated as
        // a recommended-artist list.
        switch (this.kind) {
            case 0:
                mainPage.startPlayback((String) obj, false, false);
                return;
            case 1:
                MBPodcastInfo podcastInfo = (MBPodcastInfo) obj;
                // The discarded getClass call makes a null host throw here, before any host method
                // runs.
                mainPage.getClass();
                mainPage.openPodcastInfo(podcastInfo.getPodcastId(), podcastInfo.getSourceType(), podcastInfo.getRedirectFrom(), podcastInfo.isRecommendation(), podcastInfo.getShouldPlayEpisodeIdx());
                return;
            case 2:
                Vector vector = (Vector) obj;
                mainPage.getClass();
                VectorListFragment vectorPage = mainPage.openVectorPage(vector.getVectorType(), vector.getId(), vector.getType(), vector.getTitle());
                vectorPage.reloadIfNeeded();
                return;
            case 3:
                MBPodcast podcast = (MBPodcast) obj;
                mainPage.getClass();
                // The fragment is built and filled here rather than through a host open method,
                // and it is handed to showPodcastInfoFragment only after all fields are set.
                PodcastInfoFragment podcastInfoFragment = new PodcastInfoFragment();
                // podcastId and lastPodcastId both receive the same podcast id.
                podcastInfoFragment.setPodcastId(podcast.getPodcastId());
                podcastInfoFragment.idType = podcast.getSourceType();
                podcastInfoFragment.pageName = podcast.getRedirectFrom();
                podcastInfoFragment.loading = podcast.getAutoFollow();
                podcastInfoFragment.pending = podcast.getShowPrompt();
                // Both episode id strings are URI-decoded before being stored, so %20 becomes a
                // space.
                podcastInfoFragment.podcastTitle = Uri.decode(podcast.getShouldPlayEpisodeId());
                podcastInfoFragment.artworkUrl = Uri.decode(podcast.getShouldOpenEpisodeId());
                mainPage.showPodcastInfoFragment(podcastInfoFragment);
                return;
            case 4:
                Song song = (Song) obj;
                mainPage.getClass();
                SongFragment songFragment = mainPage.openSongFragment(song.getId(), song.isLocal(), song.getSongPageType(), song.getAutoPlay());
                // The fragment returned by openSongFragment gets its playlist metadata first, and
                // only then loads the songs page at the given play index and playing position.
                songFragment.playlist = new PlaylistItem(song.getPlaylistId(), song.getName(), song.getOwnerId(), song.getOwnerName(), song.getItemCount(), song.getSubsCount(), song.getCover(), song.isAlbum());
                songFragment.loadSongsPage(song.getPlaylistId(), song.getPlayIndex(), song.getPlayingSongIndex(), song.isPlaying());
                return;
            default:
                RecommendArtistList recommendArtistList = (RecommendArtistList) obj;
                mainPage.getClass();
                mainPage.fetchPlaylistWithOwner(recommendArtistList.getArtistName(), recommendArtistList.getArtistId(), recommendArtistList.getSource());
                return;
        }
    }

    public final MainPage host;
    public final int kind;
}
