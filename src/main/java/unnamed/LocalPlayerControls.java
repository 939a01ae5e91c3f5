/*
 * Implements MusicPlayer controls by driving the Player and message sending of a
 * LocalMusicService. Most calls change the player and then post PlayerMessage ordinals so
 * listeners refresh. stop also writes the position and listening counter into the service's
 * current item; for podcast items it sends a listening trace event and then resets the counter and
 * the item.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPlayerControls extends MusicPlayer {

    public final LocalMusicService service;

    @Override
    public final void pause() {
        LocalMusicService service = this.service;
        // Requires the service's player to be set; there is no null check here.
        service.player.setPlayWhenReady(false);
        service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
    }

    @Override
    public final void replay() {
        LocalMusicService service = this.service;
        service.player.seekTo(0);
        // The seek to zero always happens, but playback starts and the updates are posted only
        // when the service reports it is ready.
        if (service.isReady()) {
            service.startPlayback();
            service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
        }
    }

    @Override
    public final void resume() {
        LocalMusicService.togglePlayback(this.service, false);
    }

    @Override
    public final void play() {
        this.service.resumeIfReady();
    }

    @Override
    public final void stop() {
        LocalMusicService localMusicService = service;
        final int[] counterPair = localMusicService.counterPair;
        final SongItem[] currentItemHolder = localMusicService.currentItemHolder;
        if (localMusicService.player != null) {
            localMusicService.player.setPlayWhenReady(false);
        }
        try {
            int positionSeconds = -1;
            if (localMusicService.player != null) {
                // Position is in whole seconds, truncated, so 93500 ms gives 93; without a player
                // it stays -1.
                positionSeconds = (int) (localMusicService.player.getCurrentPosition() / 1000L);
            }
            // With no current item this throws a NullPointerException, which the catch absorbs.
            // The close message is then skipped, while the two messages below are still sent.
            currentItemHolder[0].createdAt = positionSeconds;
            currentItemHolder[0].updatedAt = counterPair[0];
            currentItemHolder[0].setShareUrl(localMusicService.currentSong.podcastId);
            localMusicService.sendMessage(PlayerMessage.MSG_PLAYER_CLOSE_LOCAL_PLAYER.ordinal(), positionSeconds);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        localMusicService.sendMessage(PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), Boolean.FALSE);
        localMusicService.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        if (currentItemHolder[0] != null && currentItemHolder[0].source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("episodeName", currentItemHolder[0].getNameOrEmpty());
                jsonObject.put("podcastId", currentItemHolder[0].podcastId);
                jsonObject.put("isFromMb", currentItemHolder[0].isPodcast);
                jsonObject.put("podcastName", currentItemHolder[0].podcastName);
                jsonObject.put("redirectFrom", currentItemHolder[0].redirectFrom);
                jsonObject.put("mbId", currentItemHolder[0].podcastExtra);
                jsonObject.put("episodeId", currentItemHolder[0].episodeId);
                jsonObject.put("guid", currentItemHolder[0].extraInfo);
                float speed = 1.0f;
                try {
                    // Formatting with Locale.ROOT keeps a dot separator that parseFloat accepts,
                    // and "#.#" rounds to one decimal, so 0.75 becomes 0.8. Any failure, including
                    // a null player, leaves the speed at 1.0.
                    speed = Float.parseFloat(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(localMusicService.player.getPlaybackParameters().speed));
                } catch (Exception ignored) {
                    // the default speed is reported when the player can't supply one
                }
                jsonObject.put("speed", speed);
                // listenSec is read before the counter is reset. The resets sit inside the try, so
                // a JSONException leaves the counter and item in place while the partial event is
                // still sent.
                jsonObject.put("listenSec", counterPair[0]);
                localMusicService.emptyStringHolder[0] = "";
                counterPair[0] = 0;
                currentItemHolder[0] = null;
            } catch (JSONException ex3) {
                ex3.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(localMusicService, "EpisodeListeningTotalSecs", jsonObject);
        }
    }

    @Override
    public final boolean isPlaying() {
        Player player = this.service.player;
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public final void setShuffleRepeat(boolean isPlaying, boolean isRepeat) {
        LocalMusicService localMusicService = this.service;
        Player player = localMusicService.player;
        if (player != null) {
            // Repeat maps to Player.REPEAT_MODE_ONE (1), and otherwise to REPEAT_MODE_ALL (2); the
            // first argument is not read.
            if (isRepeat) {
                player.setRepeatMode(1);
            } else {
                player.setRepeatMode(2);
            }
        }
    }

    public LocalPlayerControls(LocalMusicService service) {
        this.service = service;
    }
}
