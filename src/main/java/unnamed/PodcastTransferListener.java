/*
 * Watches the player's data transfers. When a transfer starts while playback is at position 0, it
 * sends an EpisodeFileRequest trace event with the podcast id and guid, but only if the current
 * playlist item is a podcast episode. The other transfer callbacks do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class PodcastTransferListener implements TransferListener {
    public final LocalMusicService service;

    public PodcastTransferListener(final LocalMusicService service) {
        this.service = service;
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        try {
            // Position 0 limits the event to transfers that begin while playback sits at the
            // start, skipping reads made after playback has advanced.
            if (service.player.getCurrentPosition() == 0) {
                SongItem item = (SongItem) service.playlist.get(service.player.getCurrentWindowIndex());
                if (item != null && item.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                    JSONObject params = new JSONObject();
                    params.put("podcastId", item.podcastExtra);
                    params.put("guid", item.extraInfo);
                    MixerBoxUtils.sendTraceEvent(service, "EpisodeFileRequest", params);
                }
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }

    }

    @Override
    public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

}
