/*
 * A bound service that plays a playlist with ExoPlayer and reports player changes to a client over
 * a Messenger. Binding creates the player through initPlayer and returns LocalPlayerControls;
 * unbinding or destruction releases it. Most player callbacks only call the listener defaults;
 * onTracksChanged, onLoadingChanged, onPlayerStateChanged and onPlayerError keep currentSong and
 * playbackState current and send PlayerMessage codes through sendMessage. The playlist must list
 * songs in the same order as the player's media items, because the current item index is used to
 * look them up.
 */
package lanmevia.mb32.player;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.widget.Toast;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.AcpsHelper;
import unnamed.BackgroundTask4;
import unnamed.ErrorReporter;
import unnamed.JsonSerializer;
import unnamed.LocalPlayerControls;
import unnamed.MusicSource;
import unnamed.PlaybackPoller;
import unnamed.PlayerMessage;
import unnamed.PlayerStatusTask;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;
import unnamed.ThreadPools;

public class LocalMusicService
        extends Service
        implements Player.Listener {

    /**
     * Created in initPlayer on each bind, then released and set to null on unbind or destroy.
     */
    public ExoPlayer player = null;
    /**
     * Target of every status message; while it is null sendMessage drops them.
     */
    public Messenger clientMessenger = null;
    /**
     * Last state seen by onPlayerStateChanged, starting at idle, so transitions can be detected.
     */
    public int playbackState = Player.STATE_IDLE;
    /**
     * Song at the player's current media item index; set in onTracksChanged and null after a
     * failed lookup there.
     */
    public SongItem currentSong;
    /**
     * Raw list of SongItem, indexed by the player's current media item index.
     */
    public ArrayList playlist = null;

    public final String[] emptyStringHolder = new String[] {""};
    public final int[] counterPair = new int[] {0, 0};
    public final SongItem[] currentItemHolder = new SongItem[1];


    public static final int DEFAULT_STATE = 0;


    @Override
    public IBinder onBind(Intent intent) {
        // The player exists before the controls object is handed to the client.
        initPlayer();
        return new LocalPlayerControls(this);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releasing and nulling the field makes isReady false and resumeIfReady a no-op until the
        // next bind.
        if (player != null) {
            player.release();
            player = null;
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
        try {
            SongItem oldCurrent = currentSong;
            // The cast assumes every playlist entry is a SongItem.
            currentSong = (SongItem)playlist.get(player.getCurrentMediaItemIndex());
            // The follow hint fires only when the show changes (podcastExtra differs) and the
            // previous item was a podcast; the first song started has no previous item.
            if (oldCurrent != null && !oldCurrent.podcastExtra.equals(currentSong.podcastExtra) &&
                    oldCurrent.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal())
            {
                // When getAcpsv2Enable is true, the changeShow work for the previous item runs on
                // a thread pool as BackgroundTask4; otherwise sendFollowPodcastHint sends it to
                // the client at once.
                if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                    ThreadPools.execute(
                            new BackgroundTask4(
                                14, this,
                                    oldCurrent, "changeShow")
                    );
                }
                else {
                    sendFollowPodcastHint("changeShow", oldCurrent);
                }
            }
            // The client receives the new item index as the message object.
            sendMessage(PlayerMessage.MSG_LOCAL_PLAYER_HAS_CHANGED_SONG.ordinal(), player.getCurrentMediaItemIndex());
        }
        catch (Exception ex) {
            // Any failure above clears currentSong and is reported. This includes a null playlist
            // or an index past its end. The three update messages below are still sent.
            currentSong = null;
            ErrorReporter.getInstance().report(ex);
        }
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPositionDiscontinuity(
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // The loading flag travels as a Boolean message object.
        if (isLoading)
            sendMessage(PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal(), true);
        else
            sendMessage(PlayerMessage.MSG_LOCAL_PLAYER_LOADING.ordinal(), false);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException ex) {
        Player.Listener.super.onPlayerError(ex);
        // The user sees a long toast first; the trace event below is sent even if gathering song
        // details fails.
        MixerBoxUtils.showToastMessage(this,
                getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
        JSONObject props = new JSONObject();
        try {
            props.put("error_type", ex.errorCode);
            props.put("error_msg", ex.getMessage());
            // A null playlist or out-of-range index ends the try here, so the event carries only
            // the error code and message.
            SongItem curSong = (SongItem)playlist.get(player.getCurrentMediaItemIndex());
            props.put("source", curSong.ytId);
            props.put("name", curSong.getNameOrEmpty());
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(this, "ExoPlayerError", props);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering to ready means preparation finished, so prepare-done plus song-view and
        // notification updates are sent; ready to ready, for example a play/pause change, only
        // refreshes the song view and notification. Other transitions send none of these.
        int previousState = this.playbackState;
        if (previousState == Player.STATE_BUFFERING && playbackState == Player.STATE_READY) {
            sendMessage(PlayerMessage.MSG_PLAYER_PREPARE_DONE.ordinal(), true);
            sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
        }
        else if (previousState == Player.STATE_READY && playbackState == Player.STATE_READY) {
            sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
        }
        // The play-when-ready flag is reported on every call, whatever the state change.
        if (playWhenReady)
            sendMessage(PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), true);
        else
            sendMessage(PlayerMessage.MSG_REMOTE_PLAYER_UPDATE_STATE.ordinal(), false);
        // Saved last so the next call compares against this one.
        this.playbackState = playbackState;
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    public void initPlayer() {
        LoadControl loadControl = new DefaultLoadControl();
        loadControl.shouldStartPlayback(1, 1.0f, false, -9223372036854775807L);
        // Default load control and 10-second seek steps in both directions; the service registers
        // itself for callbacks.
        player = new ExoPlayer.Builder(this).setLoadControl(loadControl).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build();
        player.addListener(this);
        // REPEAT_MODE_ALL continues from the first item after the last.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // The Handler uses the calling thread's looper; the poller is posted with zero delay and
        // is given the handler.
        Handler handler = new Handler();
        handler.postDelayed(new PlaybackPoller(9, this, handler), 0);
    }

    @Override
    public void onDestroy() {
        // Skipped when onUnbind has already released the player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    public boolean isReady()
    {
        // False whenever no player exists, such as after unbind.
        return (player != null && player.getPlaybackState() == Player.STATE_READY);
    }

    /**
     * Does nothing with no player or while already playing. A ready player starts at once;
     * otherwise the client is asked to start playback through MSG_PLAYER_REQUEST_PLAY.
     */
    public void resumeIfReady() {
        if (player != null && !player.isPlaying()) {
            if (player.getPlaybackState() == Player.STATE_READY) {
                startPlayback();
                LocalMusicService.this.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            } else {
                LocalMusicService.this.sendMessage(PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
            }
        }
    }

    /**
     * Expects a non-null player, which resumeIfReady checks before calling. Sets play-when-ready,
     * sends three UI updates and queues a playPlayer status task for currentSong.
     */
    public void startPlayback() {
        player.setPlayWhenReady(true);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal(), null);
        ThreadPools.execute(
                new PlayerStatusTask(currentSong, "playPlayer", DEFAULT_STATE));
    }

    /**
     * Checks four cases in order. Playing: pause, refresh the song view, queue pausePlayer. Ready
     * but not playing: resume through resumeIfReady and queue resumePlayer, so together with
     * startPlayback's task both playPlayer and resumePlayer are queued. Not ready but shouldPlay:
     * ask the client to play and queue playPlayer. Otherwise: a short toast and an early return.
     * The first three cases end with one more song-fragment refresh.
     */
    public static void togglePlayback(LocalMusicService musicService, boolean shouldPlay)
    {
        final boolean IS_READY = musicService.isReady();
        if (musicService.player != null && musicService.player.isPlaying()) {
            musicService.player.setPlayWhenReady(false);
            musicService.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
            final SongItem currentSong = musicService.currentSong;
            ThreadPools.execute(
                    new PlayerStatusTask(currentSong, "pausePlayer", DEFAULT_STATE));
        }
        else if (IS_READY) {
            musicService.resumeIfReady();
            final SongItem currentSong = musicService.currentSong;
            ThreadPools.execute(
                    new PlayerStatusTask(currentSong, "resumePlayer", DEFAULT_STATE));
        }
        else if (shouldPlay){
            musicService.sendMessage(PlayerMessage.MSG_PLAYER_REQUEST_PLAY.ordinal(), null);
            final SongItem currentSong = musicService.currentSong;
            ThreadPools.execute(
                    new PlayerStatusTask(currentSong, "playPlayer", DEFAULT_STATE));
        }
        else {
            MixerBoxUtils.showToastMessage(musicService, musicService.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
            return;
        }
        musicService.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
    }

    public static void showCommentsDialog(LocalMusicService musicService, SongItem song, String promptTime)
    {
        JSONObject action = new JSONObject();

        try {
            // The song is serialized to JSON text and reparsed so promptTime can be added; the
            // result is stored under info as a string, not as a nested object.
            JSONObject info = new JSONObject(JsonSerializer.instance.toJson(song));
            info.put("promptTime", promptTime);
            action.put("info", info.toString());
            action.put("askCommentPromptTitle", SysInfoManager.loadSysInfo().getAskCommentPromptTitle());
            action.put("askCommentPromptMsg", SysInfoManager.loadSysInfo().getAskCommentPromptMsg());
            // Defaults are an empty id and time 0 when the preferences hold nothing yet.
            action.put("lastPromptId", PreferenceCache.getStringOrDefault(musicService, "lastepisodepromptid", ""));
            action.put("lastPromptTime", PreferenceCache.getLong(0L, "lastpodcastprompttime", musicService));
            AcpsHelper.sendTrigger("CommentsDialog", action);
        }
        catch (Exception ex) {
            // A failure before the trigger call means no trigger is sent; the failure is reported.
            ErrorReporter.getInstance().report(ex);
        }
    }

    public static void seek30s(LocalMusicService musicService, SongItem podcast)
    {
        // Queues the same BackgroundTask4 kind, with argument 14, that onTracksChanged uses for
        // changeShow, here tagged 30s.
        ThreadPools.execute(
                new BackgroundTask4(14, musicService, podcast, "30s")
        );
    }

    public void sendMessage(int messageType, Object message)
    {
        // With no client messenger, every message is dropped silently.
        if (clientMessenger == null)
            return;
        // obj is set only for a non-null payload, so the client sees a null obj otherwise.
        Message msg = Message.obtain(null, messageType);
        if (message != null)
            msg.obj = message;
        try
        {
            // Send failures, such as a client process that has died, are printed and ignored.
            clientMessenger.send(msg);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void sendFollowPodcastHint(String promptTime, SongItem podcast)
    {
        JSONObject action = new JSONObject();

        try
        {
            // Each podcast field is copied under a fixed key, and the JSONObject itself becomes
            // the message object.
            action.put("promptTime", promptTime);
            action.put("podcastId", podcast.podcastId);
            action.put("title", podcast.podcastName);
            action.put("imageUrl", podcast.thumbnail);
            action.put("publisher", podcast.podcastPublisher);
            action.put("mbPodcastId", podcast.podcastExtra);
            action.put("redirectFrom", podcast.redirectFrom);
            action.put("postId", podcast.extraDetail);
            action.put("guId", podcast.extraInfo);
            action.put("episodeId", podcast.episodeId);
            action.put("episodeName", podcast.getNameOrEmpty());
            sendMessage(PlayerMessage.MSG_SHOW_FOLLOW_PODCAST_HINT.ordinal(), action);
        }
        catch (Exception ex)
        {
            // A null podcast or a JSON error is reported, and no hint is sent.
            ErrorReporter.getInstance().report(ex);
        }
    }

}
