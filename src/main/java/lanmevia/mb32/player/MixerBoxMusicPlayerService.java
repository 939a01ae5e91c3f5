/*
 * Runs a long-lived Android service that keeps a song queue and drives one of two bound back ends,
 * chosen from musicSource by getActivePlayer: WindowMusicService for MUSIC_SOURCE_YOUTUBE, and
 * LocalMusicService for MP3 and radio. Callers load a queue with setPlaylist and then move through
 * it with playWithTrigger, playNext and playPrevious. Each play updates the media session metadata
 * and state, the foreground notification and, where one is placed, the ResumePlayWidget.
 * Notification buttons carry a PlayerNotificationAction ordinal, and handleNotificationAction
 * dispatches on those same ordinals. Results that need the app's UI go to clientMessenger through
 * sendMessage, or launch MainPage with a playerAction extra when no page has started and overlays
 * are not disabled. onCreate must run first, since it builds the messenger, the UI handler, the
 * media session and the foreground notification that the other methods use.
 */
package lanmevia.mb32.player;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.receivers.ConnectionChangeReceiver;
import lanmevia.mb32.receivers.EarphoneReceiver;
import lanmevia.mb32.receivers.NotificationPlayerReceiver;
import lanmevia.mb32.receivers.RemoteControlReceiver;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.receivers.SystemDialogReceiver;
import lanmevia.mb32.receivers.VolumeChangeReceiver;
import lanmevia.mb32.utils.MixerBoxUtils;
import lanmevia.mb32.widget.ResumePlayWidget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MusicSource;
import unnamed.MediaButtonCallback;
import unnamed.NameSortComparator;
import unnamed.PlayerNotificationAction;
import unnamed.PlayerServiceConnection;
import unnamed.AlbumArtTarget;
import unnamed.MusicServiceBinder;
import unnamed.PlayerHandler;
import unnamed.PlayerMessage;
import unnamed.SongItemPosition;
import unnamed.RemoteControlCallback;
import unnamed.ServiceCallback;
import unnamed.DragListener;
import unnamed.SongListAdapter;
import unnamed.MixerBoxHandler;
import unnamed.PlayTrigger;
import unnamed.PlayerBinder;
import unnamed.EventMessage;
import unnamed.PodcastTransferListener;
import unnamed.PlayerHost;
import unnamed.ThreadPools;
import unnamed.LocalPlayerControls;
import unnamed.RecentlyPlayedHelper;
import unnamed.LockScreenView;
import unnamed.ApiResponseCallback;
import unnamed.WindowRunnable;
import unnamed.MusicPlayer;
import unnamed.ResponseHandler2;
import unnamed.MultiActionRunnable;
import unnamed.ApiClient;
import unnamed.DraritraManager2;
import unnamed.SortMode;
import unnamed.AppUtils;
import unnamed.ScreenState;
import unnamed.ErrorReporter;
import unnamed.MediaKind;
import unnamed.DatabaseHelper;
import unnamed.MediaControl;
import unnamed.PreferenceCache;
import unnamed.PushNotifier;
import unnamed.BinaryUtils;
import unnamed.BackgroundTask4;
import unnamed.SysInfoManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PlayRequestState;
import unnamed.PlaybackRunnable;
import unnamed.PlayerService;
import unnamed.PlaybackObserver;
import com.bumptech.glide.Glide;

public class MixerBoxMusicPlayerService extends Service implements PlayerService, MediaControl, ServiceCallback, PlaybackObserver, PlayerHost {
    /**
     * Extra keys for the intents built here. The playerAction, playlist, song, isLikeSongNow and
     * url keys go to MainPage. notificationTrigger and notificationAction go to the MixerBox
     * activity in headless mode. The widget keys go to ResumePlayWidget.
     */
    private static final String EXTRA_PLAYER_ACTION = "playerAction";
    private static final String EXTRA_PLAYLIST = "playlist";
    private static final String EXTRA_SONG = "song";
    private static final String EXTRA_LIKE_SONG_REQUEST = "isLikeSongNow";
    private static final String EXTRA_DEEP_LINK_URL = "url";
    private static final String EXTRA_NOTIFICATION_TRIGGER = "notificationTrigger";
    private static final String EXTRA_NOTIFICATION_ACTION = "notificationAction";
    private static final String EXTRA_APP_WIDGET_IDS = "appWidgetIds";
    private static final String EXTRA_WIDGET_SONG_NAME = "songName";
    private static final String EXTRA_WIDGET_SONG_THUMBNAIL = "songThumbnail";
    private static final String EXTRA_WIDGET_PLAYLIST_NAME = "playlistName";
    private static final String EXTRA_WIDGET_IS_PLAYING = "isPlaying";
    /**
     * Sent as the widget's playlist name when no playlist is set, so that extra is never null.
     */
    private static final String WIDGET_PLAYLIST_NAME_DEFAULT = "";

    // Notification channel id
    public static final String VENDOR = "MixerBox";

    /**
     * One id for both startForeground and later notify calls, so each update replaces the
     * foreground notification instead of adding a second one.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 12161;

    /**
     * Passed to setSmallIcon on the placeholder notification. The full player notification also
     * sets it first, but then replaces it with NOTIFICATION_ICON on every SDK level.
     */
    static final int HEADLESS_NOTIFICATION_ICON = 2131230777;

    static final int NOTIFICATION_ICON = 2131230778;

    /**
     * Icon of the close action, the only action present in every layout that updateNotification
     * builds.
     */
    static final int CLOSE_ACTION_ICON = 2131231503;

    /**
     * Replaced by a new MusicServiceBinder on every onBind call.
     */
    public MusicServiceBinder binder = null;
    /**
     * Both controllers are null until their back end is connected through a
     * PlayerServiceConnection. onRebind binds again when either is still null, and while one is
     * null getActivePlayer can return null for its sources.
     */
    public PlayerBinder windowPlayerController = null;
    public LocalPlayerControls localPlayerController = null;
    /**
     * Shuffled list of indices into songList. buildShuffledOrder rebuilds it on every setPlaylist,
     * so its size always matches the queue set there.
     */
    public ArrayList shuffledOrder = null;
    public ArrayList songList = new ArrayList();
    public PlaylistItem currentPlaylist = null;
    /**
     * Changed only through resetIdleTimer. updateNotification shows the pause button only when
     * this flag and isPlaying() are both true.
     */
    public boolean playbackActive = false;
    public boolean resumePending = false;
    /**
     * Index into songList of the current song. A value of -1, or any other out-of-range value,
     * makes getCurrentSong return null.
     */
    public int currentIndex = -1;
    /**
     * Step counter for the queue. While shuffling it is a position in shuffledOrder; otherwise
     * playNext and playPrevious reset it to currentIndex before moving it.
     */
    public int queuePosition;
    /**
     * Holds a MusicSource ordinal, which getActivePlayer maps to a back end.
     */
    public int musicSource = MusicSource.MUSIC_SOURCE_UNDEFINED.ordinal();
    /**
     * Both flags are cleared by setPlaylist when it stops the old back end. singleTrackLoop makes
     * playNext replay the current song unless forceSkip is set.
     */
    public boolean shuffleEnabled = false;
    public boolean singleTrackLoop = false;
    public int playbackErrorCount = 0;
    /**
     * Together with the turnonrepeatplaylists preference, this lets playNext ask the client for
     * the next playlist when the queue wraps.
     */
    public boolean isPlaylistMode = false;
    /**
     * Reset to 0 in onCreate. The static helpers and handleNotificationAction treat a value above
     * 0 as a page that can take messages; otherwise they launch MainPage or drop the request.
     */
    public int startedPageCount = 0;
    /**
     * Set from seconds by setPlaybackPosition. updatePlaybackState reports it, and closePlayer
     * divides it by 1000 to save it as the resume position.
     */
    public long playbackPositionMs = 0L;
    public String pendingSongId = null;
    public boolean pendingUpdate = false;
    public ScreenState screenState = ScreenState.SCREEN_UNKNOWN;
    /**
     * isServiceActive gates updateNotification. It turns false when startForeground fails or the
     * close action runs, and onStartCommand and setPlaylist set it true again. isForegroundStarted
     * chooses between notify and startForeground.
     */
    public boolean isForegroundStarted = false;
    public boolean isServiceActive = true;
    public LockScreenView miniPlayer;
    /**
     * Target of sendMessage; while it is null, every message is dropped.
     */
    public Messenger clientMessenger;
    /**
     * Wraps messageHandler; it is built in onCreate.
     */
    public Messenger serviceMessenger;
    public Handler uiHandler;
    public ScreenReceiver screenReceiver = null;
    public EarphoneReceiver earphoneReceiver = null;
    public VolumeChangeReceiver volumeReceiver = null;
    public MediaSessionCompat mediaSession = null;
    /**
     * One builder is reused by every state update, so actions set on it on API 33 and up carry
     * over to every later build.
     */
    public final PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
    public NotificationPlayerReceiver notificationReceiver = null;
    public SystemDialogReceiver systemDialogReceiver = null;
    public ConnectionChangeReceiver connectionReceiver = null;
    public String pendingPlaylistId = "";
    /**
     * Stream volume that restoreVolume writes back to STREAM_MUSIC.
     */
    public int savedVolume = 0;
    public final PlayRequestState requestState = new PlayRequestState(1);
    /**
     * handleNotificationAction clears both menu flags for any action other than MORE.
     */
    public boolean moreMenuOpen = false;
    public boolean moreMenuPending = false;
    /**
     * Set true again on each onScreenOn call.
     */
    public boolean screenWakeRequested = true;
    public final String sleepWorkName = "sleepWork";
    public int sleepMinutes = 0;
    public final Timer sleepTimer = new Timer();
    public final MixerBoxHandler messageHandler;
    public final PlaybackRunnable reloadTask;
    public final PlaybackRunnable recentEpisodeTask;

    /**
     * Kept so onRebind can replace them with fresh connections. The second constructor argument is
     * 0 for the local back end and 1 for the window back end, both here and in onRebind.
     */
    public PlayerServiceConnection localServiceConnection = null;
    public PlayerServiceConnection windowServiceConnection = null;
    public boolean isLocalBound = false;
    public boolean isWindowBound = false;
    public boolean hasRestored = false;
    /**
     * Headset hook presses within the last second; only the first one toggles playback.
     */
    public int pressCount = 0;
    /** Whether the main page is in picture-in-picture mode, as it last reported. */
    public boolean inPipMode = false;

    public MixerBoxMusicPlayerService() {
        // These are final, so they are built in the constructor; messageHandler must exist before
        // onCreate wraps it in serviceMessenger.
        this.messageHandler = new MixerBoxHandler(this);
        this.reloadTask = new PlaybackRunnable(this, 0);
        this.recentEpisodeTask = new PlaybackRunnable(this, 1);
    }

    /**
     * Forwards the current song to the client with MSG_PLAYER_ADD_TO_YOUTUBE only when a page has
     * started or overlays are disabled. With no current song, or with neither condition met, it
     * does nothing; the helpers below launch MainPage in that case instead.
     */
    public static void addCurrentSongToYoutube(MixerBoxMusicPlayerService service) {
        SongItem currentSong = service.getCurrentSong();
        if (currentSong != null && (service.startedPageCount > 0 || AppUtils.isOverlayDisabled(service))) {
            service.sendMessage(PlayerMessage.MSG_PLAYER_ADD_TO_YOUTUBE.ordinal(), currentSong);
        }
    }

    /**
     * Routes a playlist request. With no started page and overlays enabled, payload must be a
     * JSONObject; it is parsed into a PlaylistItem and handed to a new MainPage task under
     * playerAction 9. Otherwise the payload goes to the client unchanged under messageId.
     */
    public static void sendPlaylistMessage(MixerBoxMusicPlayerService service, int messageId, Object payload) {
        if (service.startedPageCount <= 0 && !AppUtils.isOverlayDisabled(service)) {
            PlaylistItem playlist = new PlaylistItem((JSONObject) payload);
            Intent mainIntent = new Intent();
            mainIntent.setClass(service, MainPage.class);
            // NEW_TASK is needed because the start comes from a service context, not from an
            // activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_PLAYER_ACTION, 9);
            bundle.putParcelable(EXTRA_PLAYLIST, playlist);
            mainIntent.putExtras(bundle);
            startActivitySafely(service, mainIntent);
        } else {
            service.sendMessage(messageId, payload);
        }
    }

    /**
     * A false isLiked sends MSG_PLAYER_LIKE_SONG and a true one sends MSG_PLAYER_UNLIKE_SONG.
     * Without a started page, a loading toast is shown and the song and flag go to MainPage under
     * playerAction 8 with the isLikeSongNow extra.
     */
    public static void toggleLikeCurrentSong(MixerBoxMusicPlayerService service, boolean isLiked) {
        SongItem currentSong = service.getCurrentSong();
        if (currentSong == null) {
            return;
        }

        if (service.startedPageCount <= 0 && !AppUtils.isOverlayDisabled(service)) {
            MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
            Intent mainIntent = new Intent();
            mainIntent.setClass(service, MainPage.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_PLAYER_ACTION, 8);
            bundle.putParcelable(EXTRA_SONG, currentSong);
            bundle.putBoolean(EXTRA_LIKE_SONG_REQUEST, isLiked);
            mainIntent.putExtras(bundle);
            startActivitySafely(service, mainIntent);
        } else if (!isLiked) {
            service.sendMessage(PlayerMessage.MSG_PLAYER_LIKE_SONG.ordinal(), currentSong);
        } else {
            service.sendMessage(PlayerMessage.MSG_PLAYER_UNLIKE_SONG.ordinal(), currentSong);
        }
    }

    /**
     * Likes the song at a queue index rather than the current one. The player page is refreshed
     * first, and index must lie within songList or get throws. The MainPage path uses playerAction
     * 8 without the isLikeSongNow extra.
     */
    public static void likeSongAt(MixerBoxMusicPlayerService service, int index) {
        service.windowPlayerController.refreshPlayerPage();
        SongItem song = (SongItem) service.songList.get(index);
        if (song == null) {
            return;
        }

        if (service.startedPageCount <= 0 && !AppUtils.isOverlayDisabled(service)) {
            MixerBoxUtils.showToastMessage(service, service.getResources().getString(R.string.dialog_loading), Toast.LENGTH_SHORT);
            Intent mainIntent = new Intent();
            mainIntent.setClass(service, MainPage.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_PLAYER_ACTION, 8);
            bundle.putParcelable(EXTRA_SONG, song);
            mainIntent.putExtras(bundle);
            startActivitySafely(service, mainIntent);
        } else {
            service.sendMessage(PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal(), song);
        }
    }

    /**
     * Replaces the queue with the one song in songJson under MUSIC_SOURCE_YOUTUBE, with no
     * PlaylistItem, and starts it as USER_TRIGGER_PLAY_SPEC. Because the queue is non-empty and
     * has no playlist, saveRecentlyPlayed returns early for it.
     */
    public static void playSingleSong(MixerBoxMusicPlayerService service, JSONObject songJson) {
        SongItem song = new SongItem(songJson);
        ArrayList singleSongList = new ArrayList();
        singleSongList.add(song);
        service.setPlaylist(singleSongList, null, 0, MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal(), false, true);
        service.playWithTrigger(0, PlayTrigger.USER_TRIGGER_PLAY_SPEC);

        // Playback has already started at this point. A non-null, non-empty
        // recommendedNextPlaylist then fetches that playlist, handled by ResponseHandler2 with
        // code 10. The isNull check comes first, so getString does not throw on a missing key.
        try {
            if (!songJson.isNull("recommendedNextPlaylist")) {
                String recommendedPlaylist = songJson.getString("recommendedNextPlaylist");
                if (!recommendedPlaylist.isEmpty()) {
                    MixerBoxUtils.sendTraceEvent(service, "ShowRecommendedNext", null);
                    ApiClient.enqueueGetWithListener(ApiClient.buildPlaylistUrl(recommendedPlaylist),
                            new ResponseHandler2(service, service, recommendedPlaylist, 10));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.startedPageCount = 0;
        this.miniPlayer = new LockScreenView(this);
        this.serviceMessenger = new Messenger(this.messageHandler);
        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // the retries posted by playCurrentSong and the work posted by onScreenOn run there.
        this.uiHandler = new Handler();

        this.isServiceActive = true;
        // Registered so onEvent receives EventMessage posts on the main thread; onDestroy
        // unregisters it before any other step.
        EventBus.getDefault().register(this);

        // Called early so the service enters the foreground at once. With no song yet, this posts
        // the placeholder notification through startForeground.
        updateNotification();

        Intent localIntent = new Intent(this, LocalMusicService.class);
        localServiceConnection = new PlayerServiceConnection(this, 0);
        // Binding does not set the controllers. Until a connection supplies them, getActivePlayer
        // may return null and playCurrentSong keeps retrying.
        isLocalBound = bindService(localIntent, localServiceConnection, BIND_AUTO_CREATE);

        Intent windowIntent = new Intent(this, WindowMusicService.class);
        windowServiceConnection = new PlayerServiceConnection(this, 1);
        isWindowBound = bindService(windowIntent, windowServiceConnection, BIND_AUTO_CREATE);

        volumeReceiver = new VolumeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");

        // From API 26 the ContextCompat overload registers with RECEIVER_NOT_EXPORTED, so the
        // receiver is not exported to other apps. Older releases use the plain call; every
        // receiver below follows the same pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, volumeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(volumeReceiver, filter);
        }

        screenReceiver = new ScreenReceiver();
        filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.setPriority(999);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        if (audioManager != null) {
            // Legacy media-button registration by component; onDestroy undoes it with an equal
            // ComponentName.
            audioManager.registerMediaButtonEventReceiver(new ComponentName(this, RemoteControlReceiver.class));
        }

        earphoneReceiver = new EarphoneReceiver();
        // Listens for the app's own Earphone action as well as for headset plug events.
        IntentFilter earphoneFilter = new IntentFilter("Earphone");
        earphoneFilter.addAction(Intent.ACTION_HEADSET_PLUG);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, earphoneReceiver, earphoneFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(earphoneReceiver, earphoneFilter);
        }

        // The session receives media buttons through an ACTION_MEDIA_BUTTON broadcast
        // PendingIntent. If construction throws, the error is reported and mediaSession stays
        // null, and every session update in this class then returns early or skips its session
        // work.
        if (mediaSession == null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            try {
                mediaSession = new MediaSessionCompat(this, "PlayerServiceMediaSession", null, pendingIntent);
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
                mediaSession.setActive(true);
                mediaSession.setCallback(new MediaButtonCallback(this));
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }

        notificationReceiver = new NotificationPlayerReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Its action string is the same one that every broadcast PendingIntent in
            // updateNotification uses.
            ContextCompat.registerReceiver(this, notificationReceiver, new IntentFilter("PlayerBroadcastReceiver"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notificationReceiver, new IntentFilter("PlayerBroadcastReceiver"));
        }

        systemDialogReceiver = new SystemDialogReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, systemDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(systemDialogReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }

        connectionReceiver = new ConnectionChangeReceiver(this);
        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Besides connectivity changes, the filter also takes the app's own
        // ActiveCheckNetworkAction.
        connectionFilter.addAction("ActiveCheckNetworkAction");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(this, connectionReceiver, connectionFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(connectionReceiver, connectionFilter);
        }

    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Consecutive restarts with a null intent are counted in servicekilledtimes, and any real
        // start resets the count. On the seventh in a row, for example a stored 6 becoming 7, the
        // count resets to 0, a trace is sent and the service stops itself.
        boolean intentIsNull = intent == null;
        if (intentIsNull) {
            // A null intent means the system restarted the service after killing it
            int killCount = PreferenceCache.getInt(0, this, "servicekilledtimes")
                    + 1;
            PreferenceCache.putInt(killCount, this, "servicekilledtimes");

            if (killCount >= 7) {
                PreferenceCache.putInt(0, this, "servicekilledtimes");
                MixerBoxUtils.sendTraceEvent(this, "KilledBySystemTooManyTimes", null);
                stopSelf();
            }
        } else {
            PreferenceCache.putInt(0, this, "servicekilledtimes");
        }

        isServiceActive = true;

        // This still runs after stopSelf, and START_STICKY is still returned.
        updateNotification();

        return Service.START_STICKY;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public final ComponentName startForegroundService(Intent service) {
        return super.startForegroundService(service);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Each receiver is unregistered only while its field is set, and the field is then nulled,
        // so a repeated pass never unregisters twice.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }

        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audio != null) {
            audio.unregisterMediaButtonEventReceiver(new ComponentName(this, RemoteControlReceiver.class));
        }

        if (earphoneReceiver != null) {
            unregisterReceiver(earphoneReceiver);
            earphoneReceiver = null;
        }

        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }

        if (systemDialogReceiver != null) {
            unregisterReceiver(systemDialogReceiver);
            systemDialogReceiver = null;
        }

        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }

        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }

        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }

        isServiceActive = false;
        isForegroundStarted = false;

        // Removes the notification; the flags cleared above already stop updateNotification from
        // posting it again.
        stopForeground(true);

        super.onDestroy();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        MusicServiceBinder newBinder = new MusicServiceBinder(this, this);
        binder = newBinder;
        return newBinder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind, not onBind, when clients bind again
        // later.
        return true;
    }

    @Override
    public final void onRebind(Intent intent) {
        // Binds again only to back ends whose controller is still null, each with a fresh
        // PlayerServiceConnection.
        if (windowPlayerController == null) {
            Intent windowIntent = new Intent(this, WindowMusicService.class);
            windowServiceConnection = new PlayerServiceConnection(this, 1);
            isWindowBound = bindService(windowIntent, windowServiceConnection, BIND_AUTO_CREATE);
        }

        if (localPlayerController == null) {
            Intent localIntent = new Intent(this, LocalMusicService.class);
            localServiceConnection = new PlayerServiceConnection(this, 0);
            isLocalBound = bindService(localIntent, localServiceConnection, BIND_AUTO_CREATE);
        }

        super.onRebind(intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        // Runs only when both the mini player and the window back end exist. Screen metrics are
        // refreshed first, so the title width uses the new screenWidth. The video container is
        // reset to 355 by 200 before the orientation layout pass.
        if (miniPlayer != null && windowPlayerController != null) {
            miniPlayer.updateScreenMetrics();
            ViewGroup.LayoutParams layoutParams = miniPlayer.videoContainer.getLayoutParams();
            layoutParams.width = 355;
            layoutParams.height = 200;
            miniPlayer.videoContainer.setLayoutParams(layoutParams);
            miniPlayer.titleText.setWidth(miniPlayer.screenWidth);
            miniPlayer.updateLayoutForOrientation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Type 3 closes the player and then asks the client to close the app. Type 1 refreshes the
        // player page when the window back end exists. Every other type is ignored.
        switch (message.type) {
            case 3: {
                closePlayer();
                sendMessage(PlayerMessage.MSG_PLAYER_CLOSE_APP.ordinal(), null);
                break;
            }

            case 1: {
                if (windowPlayerController != null) {
                    windowPlayerController.refreshPlayerPage();
                }
            }
        }
    }

    public final void updateNotification() {
        // Returns at once after a failed startForeground or a close action, until onStartCommand
        // or setPlaylist mark the service active again.
        if (!isServiceActive) {
            return;
        }
        SongItem currentSong = getCurrentSong();

        // Tapping the notification body opens MainPage with a simpleTrace extra. SINGLE_TOP with
        // CLEAR_TOP reuses an existing instance.
        Intent mainIntent = new Intent(this, MainPage.class);
        mainIntent.putExtra("simpleTrace", "LaunchThroughNotification");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent closeIntent = new Intent("PlayerBroadcastReceiver");
        PlayerNotificationAction notificationAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE;
        closeIntent.putExtra("player", notificationAction.ordinal());
        // Each PendingIntent uses its action's ordinal as the request code. Intents that differ
        // only in extras would otherwise match one another, and FLAG_UPDATE_CURRENT would
        // overwrite the earlier action's extras.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(this, notificationAction.ordinal(), closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        boolean isPlaybackActive = false;

        // The button shows pause only if resetIdleTimer last marked playback active and the back
        // end reports playing. The same value is pushed to the media session.
        if (playbackActive && isPlaying()) {
            isPlaybackActive = true;
        }

        updatePlaybackState(isPlaybackActive);

        String songName = "";

        if (currentSong != null) {
            songName = currentSong.getNameOrEmpty();
        }

        // Background-play preference, default 2. Mode 0 always uses the headless layout for the
        // window back end, mode 1 uses it only while the keyguard is locked, and any other mode
        // never uses it. The local back end never gets the headless layout.
        int backgroundPlayMode = PreferenceCache.getInt(2, this, "enablebackgroundplayv2");

        boolean showHeadless = false;

        if (backgroundPlayMode == 0 && getActivePlayer() == windowPlayerController) {
            showHeadless = true;
        } else if (backgroundPlayMode == 1 && getActivePlayer() == windowPlayerController) {
            Object keyguardObj = getSystemService(Context.KEYGUARD_SERVICE);
            KeyguardManager keyguardManager = (KeyguardManager) keyguardObj;

            // From API 28 isKeyguardLocked decides. Below that, inKeyguardRestrictedInputMode
            // counts only on API 26 and 27, so API 25 and lower stay non-headless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showHeadless = keyguardManager.isKeyguardLocked();
            } else {
                if (keyguardManager.inKeyguardRestrictedInputMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    showHeadless = true;
                }
            }
        }

        // While locked, the controls open the activity instead of broadcasting
        PendingIntent notificationMixer;
        PendingIntent prevPendingIntent;
        PendingIntent pendingNext;
        // Headless intents carry the action under notificationAction with notificationTrigger set.
        // They use the same ordinal request codes as the broadcast ones.
        if (showHeadless) {
            Intent playPauseIntent = new Intent(this, MixerBox.class);
            Bundle playPauseBundle = new Bundle();
            playPauseBundle.putBoolean(EXTRA_NOTIFICATION_TRIGGER, true);
            PlayerNotificationAction playPauseAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE;
            playPauseBundle.putInt(EXTRA_NOTIFICATION_ACTION, playPauseAction.ordinal());
            playPauseIntent.putExtras(playPauseBundle);
            playPauseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationMixer = PendingIntent.getActivity(this, playPauseAction.ordinal(), playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent prevIntent = new Intent(this, MixerBox.class);
            Bundle prevBundle = new Bundle();
            prevBundle.putBoolean(EXTRA_NOTIFICATION_TRIGGER, true);
            PlayerNotificationAction prevAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV;
            prevBundle.putInt(EXTRA_NOTIFICATION_ACTION, prevAction.ordinal());
            prevIntent.putExtras(prevBundle);
            prevIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            prevPendingIntent = PendingIntent.getActivity(this, prevAction.ordinal(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent nextIntent = new Intent(this, MixerBox.class);
            Bundle nextBundle = new Bundle();
            nextBundle.putBoolean(EXTRA_NOTIFICATION_TRIGGER, true);
            PlayerNotificationAction nextAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT;
            nextBundle.putInt(EXTRA_NOTIFICATION_ACTION, nextAction.ordinal());
            nextIntent.putExtras(nextBundle);
            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingNext = PendingIntent.getActivity(this, nextAction.ordinal(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent playPauseIntent = new Intent("PlayerBroadcastReceiver");
            PlayerNotificationAction playPauseAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE;
            playPauseIntent.putExtra("player", playPauseAction.ordinal());
            notificationMixer = PendingIntent.getBroadcast(this, playPauseAction.ordinal(), playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent prevIntent = new Intent("PlayerBroadcastReceiver");
            PlayerNotificationAction prevAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV;
            prevIntent.putExtra("player", prevAction.ordinal());
            prevPendingIntent = PendingIntent.getBroadcast(this, prevAction.ordinal(), prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent nextIntent = new Intent("PlayerBroadcastReceiver");
            PlayerNotificationAction nextAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT;
            nextIntent.putExtra("player", nextAction.ordinal());
            pendingNext = PendingIntent.getBroadcast(this, nextAction.ordinal(), nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Rewind and fast-forward always broadcast, even in headless mode, and are added only for
        // podcast songs.
        Intent rewindIntent = new Intent("PlayerBroadcastReceiver");
        PlayerNotificationAction rewindAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND;
        rewindIntent.putExtra("player", rewindAction.ordinal());
        PendingIntent rewindPending = PendingIntent.getBroadcast(this, rewindAction.ordinal(), rewindIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent forwardIntent = new Intent("PlayerBroadcastReceiver");
        PlayerNotificationAction forwardAction = PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD;
        forwardIntent.putExtra("player", forwardAction.ordinal());
        PendingIntent forwardPending = PendingIntent.getBroadcast(this, forwardAction.ordinal(), forwardIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        boolean isPodcast = false;

        if (currentSong != null && currentSong.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            isPodcast = true;
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
        notificationBuilder.setOngoing(false);
        notificationBuilder.setSmallIcon(HEADLESS_NOTIFICATION_ICON);
        notificationBuilder.setContentTitle(songName);
        notificationBuilder.setContentIntent(openPendingIntent);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder.setWhen(0L);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        // Actions fill the compact-view slots in the order they are added. A non-headless song
        // gets prev, play/pause, next and close, so slots 0 to 2 hold the transport buttons. A
        // podcast gets rewind, play/pause, forward and close, or only rewind, forward and close
        // when headless. A headless song gets only close.
        if (isPodcast) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                            R.drawable.cast_ic_notification_rewind10,
                            getString(R.string.exo_controls_rewind_description),
                            rewindPending
                    )
            );
        } else if (!showHeadless) {
            notificationBuilder.addAction(new NotificationCompat.Action(
                            androidx.media3.ui.R.drawable.exo_icon_previous,
                            getString(R.string.exo_controls_previous_description),
                            prevPendingIntent
                    )
            );
        }

        // Headless mode drops play/pause from the notification.
        if (!showHeadless) {
            if (isPlaybackActive) {
                notificationBuilder.addAction(new NotificationCompat.Action(androidx.media3.ui.R.drawable.exo_icon_pause, getString(R.string.exo_controls_pause_description), notificationMixer));
            } else {
                notificationBuilder.addAction(new NotificationCompat.Action(androidx.media3.ui.R.drawable.exo_icon_play, getString(R.string.exo_controls_play_description), notificationMixer));
            }
        }

        if (isPodcast) {
            notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.cast_ic_notification_forward10, getString(R.string.exo_controls_fastforward_description), forwardPending));
        } else if (!showHeadless) {
            notificationBuilder.addAction(new NotificationCompat.Action(androidx.media3.ui.R.drawable.exo_icon_next, getString(R.string.exo_controls_next_description), pendingNext));
        }

        notificationBuilder.addAction(new NotificationCompat.Action(CLOSE_ACTION_ICON, getString(R.string.player_close), closePendingIntent));

        // Without a session, the notification gets no large icon, sub text or MediaStyle.
        if (mediaSession != null) {
            try {
                // Above API 22 the icon comes from the session metadata. getMetadata returns null
                // before any metadata is set, and the exception that follows falls back to the
                // launcher icon, as on API 22 and lower.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    notificationBuilder.setLargeIcon(mediaSession.getController().getMetadata().getDescription().getIconBitmap());
                } else {
                    Resources resource = getResources();
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resource, R.mipmap.ic_launcher));
                }

                // Skipped whenever the icon lookup above throws, since the catch only sets the
                // launcher icon.
                notificationBuilder.setSubText(
                        mediaSession.getController().getMetadata().getDescription().getSubtitle()
                );
            } catch (Exception notificationException) {
                Resources resource = getResources();
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resource, R.mipmap.ic_launcher));
            }

            MediaStyle mediaStyle;
            if (isPodcast) {
                mediaStyle = new MediaStyle();
                mediaStyle.setShowActionsInCompactView(0, 1, 2);
                mediaStyle.setMediaSession(mediaSession.getSessionToken());
                notificationBuilder.setStyle(mediaStyle);
            } else if (!showHeadless) {
                mediaStyle = new MediaStyle();
                mediaStyle.setShowActionsInCompactView(0, 1, 2);
                mediaStyle.setMediaSession(mediaSession.getSessionToken());
                notificationBuilder.setStyle(mediaStyle);
            } else {
                mediaStyle = new MediaStyle();
                mediaStyle.setShowActionsInCompactView(0);
                mediaStyle.setMediaSession(mediaSession.getSessionToken());
                notificationBuilder.setStyle(mediaStyle);
            }

            // This runs after updatePlaybackState earlier in this method. On API 33 and up, the
            // session state set there is set again with its actions, and the
            // MediaButtonCallback from onCreate is replaced by RemoteControlCallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PlaybackStateCompat tiramisuPlaybackState = playbackStateBuilder.setActions(54L).build();
                mediaSession.setPlaybackState(tiramisuPlaybackState);
                mediaSession.setCallback(new RemoteControlCallback(this));
            }
        }

        // Both branches end with NOTIFICATION_ICON; on API 26 and up the notification is also put
        // on the VENDOR channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setSmallIcon(NOTIFICATION_ICON);
            notificationBuilder.setChannelId(VENDOR);
        } else {
            notificationBuilder.setSmallIcon(NOTIFICATION_ICON);
        }

        Notification notification = notificationBuilder.build();

        try {
            // Once the service is in the foreground, later calls only re-post through notify while
            // a song exists. On the first call, or with no current song, startForeground gets a
            // minimal placeholder instead of the player layout, so the player notification is
            // never shown without a song.
            if (isForegroundStarted && getCurrentSong() != null) {
                NotificationManagerCompat mgr = NotificationManagerCompat.from(this);
                mgr.notify(FOREGROUND_NOTIFICATION_ID, notification);
            } else {
                NotificationCompat.Builder headlessBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
                headlessBuilder.setSmallIcon(HEADLESS_NOTIFICATION_ICON);
                headlessBuilder.setContentTitle("ExampleApp initialization...");
                headlessBuilder.setPriority(2);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    headlessBuilder.setChannelId(VENDOR);
                }

                startForeground(FOREGROUND_NOTIFICATION_ID, headlessBuilder.build());
            }
            isForegroundStarted = true;
        } catch (Exception startForegroundException) {
            isServiceActive = false;
            isForegroundStarted = false;
            stopForeground(true);
        }

    }

    public final void updateMediaMetadata(String title, String artist, long durationSeconds, String thumbnailUrl) {
        // Input is in seconds; for example, 215 becomes 215000 ms for METADATA_KEY_DURATION.
        long duration = durationSeconds * 1000L;

        if (mediaSession == null) {
            return;
        }

        // With a thumbnail, metadata without art is set at once, and Glide then loads the bitmap
        // into AlbumArtTarget with the same title, artist and duration. If starting the load
        // throws, the error is reported and the text-only metadata stays. Without a thumbnail, no
        // display subtitle key is set.
        if (thumbnailUrl != null) {
            MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artist)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build();
            mediaSession.setMetadata(metadata);

            try {
                Glide.with(this).asBitmap().load(thumbnailUrl).into(new AlbumArtTarget(this, title, artist, duration));
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        } else {
            MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .build();
            mediaSession.setMetadata(metadata);
        }

        // Every metadata change reports paused (STATE_PAUSED) at position 0 until
        // updatePlaybackState or setPlaybackPosition runs.
        int sdk = Build.VERSION.SDK_INT;
        PlaybackStateCompat.Builder stateBuilder = playbackStateBuilder;

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            stateBuilder.setActions(54L).setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1.0F);
        } else {
            stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, 0L, 1.0F);
        }

        mediaSession.setPlaybackState(stateBuilder.build());
    }

    /**
     * Pushes the state to the session: STATE_PLAYING or STATE_PAUSED, at
     * playbackPositionMs and normal speed.
     */
    public final void updatePlaybackState(boolean autoplay) {
        int sdk = Build.VERSION.SDK_INT;

        if (mediaSession == null) {
            return;
        }

        PlaybackStateCompat.Builder stateBuilder = playbackStateBuilder;

        // Example: with autoplay true after setPlaybackPosition(service, 90), the session reports
        // STATE_PLAYING at 90000 ms; with false it reports STATE_PAUSED at the same position.
        if (autoplay) {
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                stateBuilder.setActions(54L)
                        .setState(PlaybackStateCompat.STATE_PLAYING, playbackPositionMs, 1.0F);
                stateBuilder.build();
            } else {
                stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, playbackPositionMs, 1.0F);
                stateBuilder.build();
            }
        } else {
            if (sdk >= Build.VERSION_CODES.TIRAMISU) {
                stateBuilder.setActions(54L)
                        .setState(PlaybackStateCompat.STATE_PAUSED, playbackPositionMs, 1.0F);
                stateBuilder.build();
            } else {
                stateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, playbackPositionMs, 1.0F);
                stateBuilder.build();
            }
        }

        mediaSession.setPlaybackState(stateBuilder.build());
    }

    public final void updateWidgetPlayState(boolean isPlaying) {
        // Sends APPWIDGET_UPDATE directly to ResumePlayWidget with the play flag, and only when at
        // least one widget is placed.
        int[] widgetIds = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));
        if (widgetIds != null && widgetIds.length > 0) {
            Intent widgetIntent = new Intent(this, ResumePlayWidget.class);
            widgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            widgetIntent.putExtra(EXTRA_APP_WIDGET_IDS, widgetIds);
            widgetIntent.putExtra(EXTRA_WIDGET_IS_PLAYING, isPlaying);
            sendBroadcast(widgetIntent);
        }
    }

    /**
     * Every tableSong row whose YT_ID equals songId gets the new IS_PLAYABLE value, and the
     * Boolean is stored as 1 or 0. When the shared database is closed, nothing is written.
     */
    public final void updateLocalLibrarySong(String songId, boolean playable) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        SQLiteDatabase database = databaseHelper.database;
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("IS_PLAYABLE", Boolean.valueOf(playable));
            database.update("tableSong", values, "YT_ID=?", new String[]{songId});
        }
    }

    public final void saveRecentlyPlayed() {
        // Only MUSIC_SOURCE_YOUTUBE queues are recorded. A non-empty queue with no playlist, such
        // as the one-song queue from playSingleSong, is skipped, and so is a series playlist.
        if (musicSource != MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return;
        }

        if (songList.size() > 0 && currentPlaylist == null) {
            return;
        }

        if (currentPlaylist != null && currentPlaylist.isSeries) {
            return;
        }

        SongItem currentSong = getCurrentSong();
        RecentlyPlayedHelper recentlyPlayedHelper = RecentlyPlayedHelper.getInstance();

        // Note that primaryText receives the playlist id and secondaryText the playlist name.
        recentlyPlayedHelper.songItem = currentSong;

        boolean shouldShowOrigin = false;

        // With no playlist, the last-played id and name are cleared. Otherwise both are stored,
        // even for liked-music playlists, which are kept out of the recent-playlists list only.
        if (currentPlaylist == null) {
            PreferenceCache.putString(this, "lastplayedplaylistid", "");
            PreferenceCache.putString(this, "lastplayedplaylistname", "");
            recentlyPlayedHelper.primaryText = null;
            recentlyPlayedHelper.secondaryText = null;
        } else {
            PreferenceCache.putString(this, "lastplayedplaylistid", currentPlaylist.id);
            PreferenceCache.putString(this, "lastplayedplaylistname", currentPlaylist.name);
            String playlistId = currentPlaylist.id;
            String playlistName = currentPlaylist.name;
            recentlyPlayedHelper.primaryText = playlistId;
            recentlyPlayedHelper.secondaryText = playlistName;
            shouldShowOrigin = true;

            // The liked-music playlist is matched both by the fixed id PLAYLISTLIKEDMUSICID and by
            // the id stored under likedmusicplaylistid.
            if (playlistId.equals("PLAYLISTLIKEDMUSICID")) {
                shouldShowOrigin = false;
            }

            String likedMusicId = PreferenceCache.getStringOrDefault(this, "likedmusicplaylistid", "");

            if (currentPlaylist.id.equals(likedMusicId)) {
                shouldShowOrigin = false;
            }

            if (shouldShowOrigin) {
                PlaylistItem updatedPlaylist = currentPlaylist;
                JSONArray array = null;

                // The stored list holds at most 8 playlists, oldest first. The current playlist is
                // taken out wherever it sits and appended, so a repeat moves to the end. Example:
                // with 8 stored and the current one absent, the oldest entry at index 0 is dropped
                // and the list stays at 8. With 5 stored it grows to 6. If the current one is
                // already present, the length does not change.
                try {
                    array = PreferenceCache.getJsonArray(this, "lastplayednplaylist");
                    int length = array.length();
                    ArrayList<PlaylistItem> recentPlaylists = new ArrayList<>();
                    boolean alreadyIncluded = false;
                    int index = 0;

                    while (index < length) {
                        String jsonText = array.getString(index);
                        JSONObject jsonObject = new JSONObject(jsonText);
                        PlaylistItem existingItem = new PlaylistItem(jsonObject);
                        if (existingItem.id.equals(updatedPlaylist.id)) {
                            alreadyIncluded = true;
                        } else {
                            recentPlaylists.add(existingItem);
                        }
                        index++;
                    }

                    // The trim checks for exactly 8, the most entries this code writes.
                    boolean shouldTrim = length == 8 && !alreadyIncluded;
                    if (shouldTrim) {
                        recentPlaylists.remove(0);
                    }

                    recentPlaylists.add(updatedPlaylist);
                    JSONArray rewrittenArray = new JSONArray();

                    for (PlaylistItem playlistItem : recentPlaylists) {
                        JSONObject playlistJson = playlistItem.toJson();
                        rewrittenArray.put(playlistJson);
                    }

                    String rewrittenJson = rewrittenArray.toString();
                    PreferenceCache.putString(this, "lastplayednplaylist", rewrittenJson);
                } catch (Exception recentsFailure) {
                    recentsFailure.printStackTrace();
                }
            }
        }

        // The widget gets the song name, a thumbnail URL built from ytId, and the playlist name,
        // or an empty name when there is no playlist.
        int[] widgetIds = AppWidgetManager.getInstance(getApplicationContext())
                .getAppWidgetIds(new ComponentName(getApplicationContext(), ResumePlayWidget.class));

        if (widgetIds != null && widgetIds.length > 0) {
            Intent widgetIntent = new Intent(this, ResumePlayWidget.class);
            widgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            widgetIntent.putExtra(EXTRA_APP_WIDGET_IDS, widgetIds);
            widgetIntent.putExtra(EXTRA_WIDGET_SONG_NAME, currentSong.getNameOrEmpty());

            String thumbnailUrl = ApiClient.buildThumbnailUrl(currentSong.ytId);

            widgetIntent.putExtra(EXTRA_WIDGET_SONG_THUMBNAIL, thumbnailUrl);
            widgetIntent.putExtra(EXTRA_WIDGET_PLAYLIST_NAME,
                    currentPlaylist != null ? currentPlaylist.name : WIDGET_PLAYLIST_NAME_DEFAULT);
            sendBroadcast(widgetIntent);
        }
    }

    public static final int zeroDefault = 0;

    // Parses "s", "m:s" or "h:m:s" into seconds
    public static long parseDuration(String timeText) {
        if (timeText.isEmpty()) {
            return 0L;
        } else {
            long duration = 0L;
            String[] parts = timeText.split(":");
            // Examples: "45" gives 45, "3:25" gives 3*60+25 = 205, and "1:02:03" gives 3600+120+3
            // = 3723. Four or more parts give 0, and any non-numeric or empty part throws
            // NumberFormatException.
            if (parts.length <= 1) {
                return Long.parseLong(timeText);
            }

            if (parts.length == 2) {
                duration = Long.parseLong(parts[0]) * 60L + Long.parseLong(parts[1]);
            } else if (parts.length == 3) {
                duration = Long.parseLong(parts[0]) * 60L * 60L + Long.parseLong(parts[1]) * 60L + Long.parseLong(parts[2]);
            }

            return duration;
        }
    }

    public final void pause() {
        if (getActivePlayer() != null) {
            MusicPlayer localPlayer = getActivePlayer();
            // After the back-end call, playback is marked active and the notification is rebuilt.
            // Pause marks it active too, so the play or pause icon then follows isPlaying alone.
            localPlayer.pause();
            resetIdleTimer(true);
            updateNotification();
        }
    }

    /**
     * Same pattern as pause; without an active back end nothing happens.
     */
    public final void play() {
        if (getActivePlayer() != null) {
            MusicPlayer localPlayer = getActivePlayer();
            localPlayer.play();
            resetIdleTimer(true);
            updateNotification();
        }
    }

    /**
     * Same pattern as pause, using the back end's resume call.
     */
    public final void resume() {
        if (getActivePlayer() != null) {
            MusicPlayer localPlayer = getActivePlayer();
            localPlayer.resume();
            resetIdleTimer(true);
            updateNotification();
        }
    }

    public final void restoreVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null) {
            return;
        }

        // Writes savedVolume back with flags 0, so no volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    public static void setPlaybackPosition(MixerBoxMusicPlayerService service, long positionSeconds) {
        // Stores the position even when there is no session, then always reports STATE_PLAYING.
        // For example, 90 s is stored as 90000 ms.
        long positionMillis = positionSeconds * 1000L;
        service.playbackPositionMs = positionMillis;

        if (service.mediaSession == null) {
            return;
        }

        int sdk = Build.VERSION.SDK_INT;
        PlaybackStateCompat.Builder stateBuilder = service.playbackStateBuilder;

        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            stateBuilder.setActions(54L).setState(PlaybackStateCompat.STATE_PLAYING, positionMillis, 1.0F);
        } else {
            stateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, positionMillis, 1.0F);
        }

        service.mediaSession.setPlaybackState(stateBuilder.build());
    }

    public static void playEpisodeAt(MixerBoxMusicPlayerService service, int index) {
        // An out-of-range index is ignored. The song's time must be a plain integer string of
        // seconds: parseInt throws NumberFormatException otherwise, whereas setPlaylist catches
        // that exception and uses 0.
        if (index < 0 || index >= service.songList.size()) {
            return;
        }
        service.currentIndex = index;
        SongItem episode = (SongItem) service.songList.get(index);
        String episodeAuthor = "";

        if (episode.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            episodeAuthor = episode.podcastName;
        } else {
            episodeAuthor = service.getResources().getString(R.string.player_note_str_2);
        }

        service.updateMediaMetadata(episode.getNameOrEmpty(), episodeAuthor, Integer.parseInt(episode.time), episode.thumbnail);

        // The episode task goes to the thread pool, and the client is told to refresh its recently
        // played episodes without waiting for that task.
        ThreadPools.execute(service.recentEpisodeTask);

        service.sendMessage(PlayerMessage.MSG_UPDATE_RECENTLY_PLAYED_EPISODE.ordinal(), null);
    }

    /**
     * Stamps the current song with the current playlist's share URL and stores currentState in its
     * updatedAt field, then sends it. The SongItem inside songList is changed itself, not a copy.
     */
    public static void sendSongUpdate(MixerBoxMusicPlayerService service, int messageId, int currentState) {
        if (service.currentIndex < 0 || service.currentIndex >= service.songList.size()) {
            return;
        }
        SongItem currentSong = (SongItem) service.songList.get(service.currentIndex);
        if (service.currentPlaylist != null) {
            currentSong.setShareUrl(service.currentPlaylist.id);
        }
        currentSong.updatedAt = currentState;

        service.sendMessage(messageId, currentSong);
    }

    /**
     * Makes the same updatedAt stamp without sending anything; an out-of-range index does nothing.
     */
    public static void setCurrentSongState(MixerBoxMusicPlayerService service, int currentState) {
        if (service.currentIndex < 0 || service.currentIndex >= service.songList.size()) {
            return;
        }

        SongItem currentSong = (SongItem) service.songList.get(service.currentIndex);
        currentSong.updatedAt = currentState;
    }

    public final MusicPlayer getActivePlayer() {
        // MP3 and RADIO share the local back end. musicSource must hold one of the four ordinals
        // checked here, because any other value throws RuntimeException, and every back-end lookup
        // in this class goes through this method.
        if (musicSource == MusicSource.MUSIC_SOURCE_UNDEFINED.ordinal()) {
            return null;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return windowPlayerController;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            return localPlayerController;
        } else if (musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
            return localPlayerController;
        } else {
            throw new RuntimeException("Unknown music source to get related service");
        }
    }

    public final SongItem getCurrentSong() {
        if (currentIndex < 0 || currentIndex >= songList.size()) {
            return null;
        }
        return (SongItem) songList.get(currentIndex);
    }

    public final boolean isWindowPlayerAttached() {
        if (windowPlayerController == null) {
            return false;
        }

        // True only when the window back end is active and its service reports being attached and
        // visible.
        return getActivePlayer() == windowPlayerController && windowPlayerController.service.isAttachedVisible();
    }

    public final boolean isPlaying() {
        return getActivePlayer() != null && getActivePlayer().isPlaying();
    }

    public final void buildShuffledOrder() {
        // Example: 4 songs give indices [0,1,2,3], shuffled into an order such as [2,0,3,1]; an
        // empty queue gives an empty order.
        shuffledOrder = new ArrayList();

        for (int i = 0; i < songList.size(); i++) {
            shuffledOrder.add(i);
        }

        Collections.shuffle(shuffledOrder);
    }

    public final void setPlaylist(ArrayList playlist, PlaylistItem newPlaylist, int currentIndex, int targetMusicSource, boolean playlistMode, boolean sortByPreference) {
        MusicPlayer livePlayer = null;
        // Marks the service active again, so updateNotification works after a close.
        isServiceActive = true;

        // The old back end is stopped only when the new source needs the other one. The local back
        // end stops for anything but MP3 or RADIO. The window back end stops only when the new
        // source is not MUSIC_SOURCE_YOUTUBE and its view is attached and visible. Shuffle and
        // loop are cleared together with the stop.
        if (getActivePlayer() != null) {
            if (getActivePlayer() == localPlayerController) {
                if (targetMusicSource != MusicSource.MUSIC_SOURCE_MP3.ordinal() && targetMusicSource != MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                    localPlayerController.stop();
                    sendMessage(PlayerMessage.MSG_PLAYER_RESET_LOCAL_PLAYER_BUTTON_STATE.ordinal(), null);

                    shuffleEnabled = false;
                    singleTrackLoop = false;
                }

            } else if (getActivePlayer() == windowPlayerController) {
                if (targetMusicSource != MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                    WindowMusicService livePlayerService = windowPlayerController.service;
                    boolean attachedVisible = livePlayerService.isAttachedVisible();

                    if (attachedVisible) {
                        windowPlayerController.stop();
                        livePlayerService = windowPlayerController.service;
                        livePlayerService.setShuffleState(false);
                        livePlayerService.setRepeatState(false);

                        shuffleEnabled = false;
                        singleTrackLoop = false;
                    }
                }
            }
        }

        // The caller's list object is kept, not copied, and may be sorted in place below.
        songList = playlist;
        currentPlaylist = newPlaylist;
        this.currentIndex = currentIndex;

        // Sorting keeps the chosen song by ytId. Example: the caller picks index 2, song C, and
        // after sorting by the user's song sort mode C is at 0, so currentIndex becomes 0. A
        // negative index starts the queue at 0. When two songs share a ytId, the first match wins.
        if (sortByPreference && !playlist.isEmpty()) {
            String selectedYtId = "";

            if (this.currentIndex >= 0) {
                selectedYtId = ((SongItem) songList.get(this.currentIndex)).ytId;
            }

            Context context = getApplicationContext();
            SortMode sortMode = BinaryUtils.getSortMode(context, MediaKind.SONG);
            Collections.sort(songList, new NameSortComparator(sortMode, 1));

            if (this.currentIndex >= 0) {
                for (int index = 0; index < songList.size(); index++) {
                    SongItem item = (SongItem) songList.get(index);
                    if (item.ytId.equals(selectedYtId)) {
                        this.currentIndex = index;
                        break;
                    }
                }
            } else {
                this.currentIndex = 0;
            }
        }

        // The queue position restarts at the chosen song, and a new shuffle order is built for the
        // new size. A negative currentIndex, which is possible without sorting, skips the metadata
        // update.
        queuePosition = this.currentIndex;
        musicSource = targetMusicSource;
        isPlaylistMode = playlistMode;
        buildShuffledOrder();
        if (this.currentIndex >= 0 && this.currentIndex < songList.size()) {
            SongItem item = (SongItem) songList.get(this.currentIndex);
            String artist = "";

            if (item.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                artist = item.podcastName;
            } else {
                artist = getResources().getString(R.string.player_note_str_2);
            }
            int duration = 0;

            // A time that is not a whole number of seconds gives a duration of 0 instead of
            // failing.
            try {
                duration = Integer.parseInt(item.time);
            } catch (Exception ignored) {
            }

            updateMediaMetadata(item.getNameOrEmpty(), artist, duration, item.thumbnail);
        }

        // The window back end gets the current song, a new adapter and a drag-enabled list for the
        // queue, and the method returns there; the local back end continues below.
        livePlayer = getActivePlayer();
        if (livePlayer == windowPlayerController && windowPlayerController != null) {
            if (this.currentIndex >= 0 && this.currentIndex < songList.size()) {
                SongItem item = (SongItem) songList.get(this.currentIndex);
                WindowMusicService windowService = windowPlayerController.service;
                windowService.currentSong = item;
            }

            WindowMusicService windowService = windowPlayerController.service;
            SongListAdapter adapter = new SongListAdapter(windowService, songList, windowService.serviceMessenger, this.currentIndex);
            windowService.songAdapter = adapter;
            windowService = windowPlayerController.service;
            windowService.songListView.getRecyclerView().setVerticalScrollBarEnabled(true);
            windowService.songListView.getRecyclerView().setScrollbarFadingEnabled(false);
            windowService.songListView.setDragListListener(new DragListener(windowPlayerController));

            LinearLayoutManager layoutManager = new LinearLayoutManager(windowService);
            windowService.songListView.setLayoutManager(layoutManager);
            windowService.songListView.setAdapter(windowService.songAdapter, true);
            windowService.songListView.setCanDragHorizontally(false);
            return;
        }

        livePlayer = getActivePlayer();
        if (livePlayer == localPlayerController && localPlayerController != null) {
            boolean sameTracks = true;
            ArrayList newPlaylist2 = songList;
            LocalMusicService localService = localPlayerController.service;

            // The local player is created lazily, here and again in playCurrentSong.
            if (localService.player == null) {
                localService.initPlayer();
            }

            // When a podcast is playing and the new queue's first song has a different
            // podcastExtra, a changeShow hint about the old show is sent. It goes through a
            // background task if getAcpsv2Enable is set, and directly otherwise. Any exception is
            // ignored, so queue loading goes on.
            try {
                if (newPlaylist2.size() > 0) {
                    SongItem playingSong = localService.currentSong;
                    // Switching to another podcast show
                    if (playingSong != null && playingSong.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()
                            && !localService.currentSong.podcastExtra.equals(((SongItem) newPlaylist2.get(0)).podcastExtra)) {
                        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
                            SongItem item = localService.currentSong;
                            ThreadPools.execute(new BackgroundTask4(14, localService, item, "changeShow"));
                        } else {
                            localService.sendFollowPodcastHint("changeShow", localService.currentSong);
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // The tracks count as the same only if the sizes match and every index has an equal
            // ytId and an equal redirectFrom. A null redirectFrom on the old side throws inside
            // the try, which skips only that comparison.
            ArrayList oldPlaylist2 = localService.playlist;
            if (oldPlaylist2 == null) {
                sameTracks = false;
            } else if (oldPlaylist2.size() != newPlaylist2.size()) {
                sameTracks = false;
            } else {
                for (int i = 0; i < localService.playlist.size(); i++) {
                    String oldYtId = ((SongItem) localService.playlist.get(i)).ytId;
                    String newYtId = ((SongItem) newPlaylist2.get(i)).ytId;
                    boolean isEqual = oldYtId.equals(newYtId);
                    if (!isEqual) {
                        sameTracks = false;
                    }

                    String oldRedirect;
                    String newRedirect;

                    try {
                        oldRedirect = ((SongItem) localService.playlist.get(i)).redirectFrom;
                        newRedirect = ((SongItem) newPlaylist2.get(i)).redirectFrom;
                        isEqual = oldRedirect.equals(newRedirect);
                        if (!isEqual) {
                            sameTracks = false;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // Only a changed queue rebuilds the media source, so reloading the same list keeps the
            // prepared player. Each song becomes one child at its own index, and playCurrentSong
            // relies on this when it seeks to currentIndex.
            if (localService.playlist == null || !sameTracks) {
                ConcatenatingMediaSource rebuiltSource = new ConcatenatingMediaSource();

                for (int i = 0; i < newPlaylist2.size(); i++) {
                    // For the local back end, the ytId field is parsed as the track's URI.
                    String trackUrl = ((SongItem) newPlaylist2.get(i)).ytId;
                    ProgressiveMediaSource mediaSource;

                    try {
                        String agent = "android";

                        // The user-agent base is android, or another name when the server flag
                        // getShowUserAgnet is set.
                        if (SysInfoManager.loadSysInfo().getShowUserAgnet()) {
                            agent = "ExampleApp";
                        }

                        // An http prefix also matches https. Remote tracks get an HTTP factory
                        // with 8000 ms connect and read timeouts, redirects between http and
                        // https, and a PodcastTransferListener. Other URIs, such as local files,
                        // use DefaultDataSourceFactory.
                        boolean isRemote = trackUrl.startsWith("http");

                        if (isRemote) {
                            PodcastTransferListener transferListener = new PodcastTransferListener(localService);
                            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                            String userAgent = Util.getUserAgent(localService, agent);
                            httpFactory.setUserAgent(userAgent);
                            httpFactory.setTransferListener(transferListener);
                            httpFactory.setConnectTimeoutMs(8000);
                            httpFactory.setReadTimeoutMs(8000);
                            httpFactory.setAllowCrossProtocolRedirects(true);
                            ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(httpFactory);
                            Uri uri = Uri.parse(trackUrl);
                            MediaItem mediaItem = MediaItem.fromUri(uri);
                            mediaSource = progressiveFactory.createMediaSource(mediaItem);
                        } else {
                            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(localService, Util.getUserAgent(localService, agent));
                            ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
                            Uri uri = Uri.parse(trackUrl);
                            MediaItem mediaItem = MediaItem.fromUri(uri);
                            mediaSource = progressiveFactory.createMediaSource(mediaItem);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        mediaSource = null;
                    }

                    if (trackUrl != null) {
                        rebuiltSource.addMediaSource(mediaSource);
                    }
                }

                // The player is prepared but not started, because setPlayWhenReady(false) leaves
                // the start to playCurrentSong. The new list is stored for the next comparison.
                localService.player.setMediaSource(rebuiltSource);
                localService.player.prepare();
                localService.player.setPlayWhenReady(false);
                localService.playlist = newPlaylist2;
            }
        }
    }

    public final void playNext(boolean forceSkip) {
        if (songList.size() == 0) {
            return;
        }

        // A loop replays the current song unless a skip is forced, as the notification's next
        // button does.
        if (singleTrackLoop && !forceSkip) {

            if (getActivePlayer() != null) {
                getActivePlayer().replay();
            }

            return;
        }

        // Without shuffle the step starts from currentIndex; with shuffle it continues from
        // queuePosition in shuffledOrder.
        if (!shuffleEnabled) {
            queuePosition = currentIndex;
        }

        ++queuePosition;

        // Wrapping reshuffles the order for the next pass. Example without shuffle: with 5 songs
        // and currentIndex 4, queuePosition goes to 5, wraps to 5 % 5 = 0, and currentIndex
        // becomes 0. In playlist mode with turnonrepeatplaylists on, the client is also asked for
        // the next playlist, while the wrapped song still starts below.
        if (queuePosition >= songList.size()) {
            Collections.shuffle(shuffledOrder);
            queuePosition = queuePosition % songList.size();
            boolean turnOnRepeatPlaylists = PreferenceCache.getBoolean(getApplicationContext(), "turnonrepeatplaylists", false);

            if (isPlaylistMode && turnOnRepeatPlaylists) {

                sendMessage(PlayerMessage.MSG_PLAYER_REQUEST_PLAY_NEXT_PLAYLIST.ordinal(), currentPlaylist.id);
            }
        }

        if (shuffleEnabled) {
            currentIndex = ((Integer) shuffledOrder.get(queuePosition)).intValue();
        } else {
            currentIndex = queuePosition;
        }

        // True if user forces the player to play next without completing the current song.
        PlayTrigger trigger = forceSkip ? PlayTrigger.USER_TRIGGER_PLAY_NEXT : PlayTrigger.USER_TRIGGER_NO;

        playWithTrigger(0, trigger);
    }

    public final void playWithTrigger(int tries, PlayTrigger trigger) {
        boolean userTriggered = false;
        if (trigger != PlayTrigger.USER_TRIGGER_NO) {
            userTriggered = true;
        }

        // Any trigger other than USER_TRIGGER_NO marks the request as user-triggered before the
        // play task runs or is handed off.
        requestState.userTriggered = userTriggered;
        Runnable playTask = () -> playCurrentSong(tries, trigger);
        // Inside a draritra the task is handed to the client instead of running here.
        if (DraritraManager2.getInstance().joined) {
            sendMessage(PlayerMessage.MSG_PLAYER_CR_INSIDE_ROOM.ordinal(), playTask);
        } else {
            playTask.run();
        }
    }

    /**
     * Plays the song at currentIndex on the active back end and counts the play in requestState.
     * A back end whose service is not connected yet is retried every 500 ms, up to 10 tries.
     */
    public final void playCurrentSong(int tries, PlayTrigger trigger) {
        SongItem song = getCurrentSong();
        if (song == null || musicSource == MusicSource.MUSIC_SOURCE_UNDEFINED.ordinal()) {
            return;
        }
        // Each retry is a fresh lambda with tries + 1. Starting from 0, posts carry 1 through 10,
        // and the call with 10 returns without posting. That gives at most 10 retries over about
        // 5000 ms before the play is dropped.
        if (getActivePlayer() == null) {
            if (tries < 10) {
                uiHandler.postDelayed(() -> playCurrentSong(tries + 1, trigger), 500L);
            }
            return;
        }
        // Per-ytId play count: the first play stores position 1, and each later play stores the
        // previous value plus 1.
        SongItemPosition played = (SongItemPosition) requestState.songCounts.get(song.ytId);
        requestState.songCounts.put(song.ytId, new SongItemPosition(song, played == null ? 1 : played.position + 1));
        // The window back end loads the song, records it as recently played and runs reloadTask on
        // the pool before loadSong. The local back end seeks to item currentIndex of the
        // concatenated source built by setPlaylist, at 0 ms.
        if (getActivePlayer() == windowPlayerController) {
            WindowMusicService windowService = windowPlayerController.service;
            windowService.currentSong = song;
            windowService.loadCurrentSong(trigger, false);
            saveRecentlyPlayed();
            ThreadPools.execute(reloadTask);
            windowPlayerController.loadSong(currentIndex, trigger);
        } else {
            LocalMusicService localService = localPlayerController.service;
            if (localService.player == null) {
                localService.initPlayer();
            }
            localService.player.seekTo(currentIndex, 0L);
            localService.startPlayback();
        }
        // Both paths then refresh the client's song fragment, mark playback active and rebuild the
        // notification.
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        resetIdleTimer(true);
        updateNotification();
    }

    /**
     * Toggles playback as the notification's play/pause button does.
     */
    public final void stopPlayback() {
        handleNotificationAction(PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal());
    }

    public final void playPrevious(boolean userTriggered) {
        if (songList.size() == 0) {
            return;
        }

        if (!shuffleEnabled) {
            queuePosition = currentIndex;
        }

        // Adding the size keeps the result non-negative. Example: 5 songs at index 0 give (5 + 0 -
        // 1) % 5 = 4, the last song. Unlike playNext, this ignores singleTrackLoop and does not
        // reshuffle when it wraps.
        queuePosition = (songList.size() + queuePosition - 1) % songList.size();
        if (shuffleEnabled) {
            currentIndex = ((Integer) shuffledOrder.get(queuePosition)).intValue();
        } else {
            currentIndex = queuePosition;
        }

        PlayTrigger trigger = PlayTrigger.USER_TRIGGER_NO;
        if (userTriggered) {
            trigger = PlayTrigger.USER_TRIGGER_PLAY_PREV;
        }

        playWithTrigger(0, trigger);
    }

    public final void reloadCurrentSong() {
        // Only the window back end is reloaded, with the reload flag true. The play count is not
        // raised, and nothing happens for the local back end.
        if (getActivePlayer() == null) {
            return;
        }

        if (getActivePlayer() == windowPlayerController) {
            SongItem currentSong = (SongItem) songList.get(currentIndex);
            WindowMusicService windowService = windowPlayerController.service;
            windowService.currentSong = currentSong;
            PlayTrigger trigger = PlayTrigger.USER_TRIGGER_NO;
            windowService.loadCurrentSong(trigger, true);

            if (getActivePlayer() == windowPlayerController) {
                saveRecentlyPlayed();

                ThreadPools.execute(reloadTask);
                windowPlayerController.loadSong(currentIndex, trigger);
            }
        }
    }

    public final void onNetworkAvailable() {
        // Runs when connectivity returns. If the window page is not yet ready,
        // internetonreloadplayer is stored as true. The no-network view gets a WindowRunnable
        // posted to its UI thread. An active window page is asked to check its connection through
        // JavaScript. The client always gets MSG_PLAYER_INTERNET_STATUS_CHANGE with TRUE.
        boolean find = false;

        if (windowPlayerController != null) {
            WindowMusicService windowService = windowPlayerController.service;
            find = windowService.isPageReady();
        }

        if (!find && windowPlayerController != null) {
            PreferenceCache.putBoolean(this, "internetonreloadplayer", true);
        }

        if (windowPlayerController != null) {
            WindowMusicService windowService = windowPlayerController.service;
            windowService.noNetworkView.post(new WindowRunnable(3, windowService, false));
        }

        if (getActivePlayer() == windowPlayerController && windowPlayerController != null) {
            try {
                WindowMusicService windowService = windowPlayerController.service;
                windowService.evaluateJs("javascript:checkPlayerConnection()");
            } catch (Exception e) {
                ErrorReporter.getInstance().report(e);
            }
        }

        sendMessage(PlayerMessage.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), Boolean.TRUE);
    }

    /**
     * Transport actions are refused with a toast when the window back end has no network, or when
     * a podcast on the local back end has none; CLOSE and MORE always pass through.
     */
    public final void handleNotificationAction(int actionIndex) {
        // has video contents, but no network -> tell user to enable network
        if (getActivePlayer() == windowPlayerController && !ApiClient.isNetworkAvailable(this)) {
            if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()
            ) {
                String errorNoNetwork = getResources().getString(R.string.error_no_network);
                MixerBoxUtils.showToastMessage(this, errorNoNetwork, Toast.LENGTH_LONG);
                return;
            }
        } else if (getActivePlayer() == localPlayerController && !ApiClient.isNetworkAvailable(this)
                && getCurrentSong() != null && getCurrentSong().source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()
            ) {
                String note = getResources().getString(R.string.error_no_network);
                MixerBoxUtils.showToastMessage(this, note, Toast.LENGTH_LONG);
                return;
            }
        } else if (getActivePlayer() == windowPlayerController && AppUtils.isOverlayDisabled(this) && startedPageCount <= 0) {
            // With overlays disabled and no page started, the window back end first opens MainPage
            // after a loading toast and sets isNewUser. There is no return, so the action is still
            // dispatched below.
            if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal() ||
                    actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()
            ) {
                String note = getResources().getString(R.string.dialog_loading);
                MixerBoxUtils.showToastMessage(this, note, Toast.LENGTH_SHORT);

                Intent mainIntent = new Intent();
                mainIntent.setClass(this, MainPage.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(this, mainIntent);

                MyApplication.isNewUser = true;
            }
        }

        // Any action other than MORE clears both menu flags.
        if (moreMenuOpen && actionIndex != PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            moreMenuOpen = false;
        }

        if (moreMenuPending && actionIndex != PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            moreMenuPending = false;
        }

        // Play/pause toggles the active back end, marks playback active and rebuilds the
        // notification. Without a back end, only the optional trace runs.
        if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PLAY_PAUSE.ordinal()) {
            if (getActivePlayer() != null) {
                MusicPlayer playerController = getActivePlayer();
                if (playerController == windowPlayerController) {
                    WindowMusicService windowService = windowPlayerController.service;
                    WindowMusicService.togglePlayPause(windowService, true);
                } else {
                    LocalMusicService localService = localPlayerController.service;
                    LocalMusicService.togglePlayback(localService, true);
                    sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER_BUTTON_STATE.ordinal(), -1);
                }
                resetIdleTimer(true);
                updateNotification();
            }

            if (PreferenceCache.getBoolean(this, "shouldsendnotificationplayertrace", false)) {
                MixerBoxUtils.sendTraceEvent(this, "NotificationClickedPlayPause", null);
            }

        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_PREV.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedPrev", null);
            playPrevious(true);
        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_NEXT.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedNext", null);
            playNext(true);
        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedClose", null);

            // isServiceActive goes false before closePlayer, so its trailing updateNotification
            // returns early instead of posting the notification again.
            isServiceActive = false;
            isForegroundStarted = false;
            stopForeground(true);
            closePlayer();
        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_MORE.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedMore", null);
            updateNotification();
        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_REWIND.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedRewind", null);

            // Rewind and fast-forward act only on the local back end, in 10000 ms steps clamped to
            // the track. Example: at 4000 ms, rewind gives -6000 and seeks to 0; at 175000 ms in a
            // 180000 ms track, forward gives 185000 and seeks to 180000. A ready player then
            // starts, and the UI and notification are refreshed through the local service.
            MusicPlayer playerController = getActivePlayer();

            if (playerController == localPlayerController) {
                LocalMusicService localService = localPlayerController.service;
                long newPosition = localService.player.getCurrentPosition() - 10 * 1000L;

                if (newPosition < 0L) {
                    localService.player.seekTo(0L);
                } else {
                    localService.player.seekTo(newPosition);
                }

                if (localService.isReady()) {
                    localService.startPlayback();
                    int updateState = PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal();
                    localService.sendMessage(updateState, null);
                    updateState = PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal();
                    localService.sendMessage(updateState, null);
                }
            }
        } else if (actionIndex == PlayerNotificationAction.NOTIFICATION_PLAYER_ACTION_FASTFORWARD.ordinal()) {
            MixerBoxUtils.sendTraceEvent(this, "NotificationClickedFastforward", null);

            MusicPlayer playerController = getActivePlayer();

            if (playerController == localPlayerController) {
                LocalMusicService localService = localPlayerController.service;
                long newPosition = 10 * 1000L + localService.player.getCurrentPosition();

                if (newPosition > localService.player.getDuration()) {
                    localService.player.seekTo(localService.player.getDuration());
                } else {
                    localService.player.seekTo(newPosition);
                }

                if (localService.isReady()) {
                    localService.startPlayback();
                    int updateState = PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal();
                    localService.sendMessage(updateState, null);
                    updateState = PlayerMessage.MSG_PLAYER_UPDATE_NOTIFICATION.ordinal();
                    localService.sendMessage(updateState, null);
                }
            }
        }
    }

    public final void onScreenOn(boolean isSystemLocked) {
        // Records whether the screen came on over a lock, then posts MultiActionRunnable with
        // action 8 and that flag to the UI handler.
        screenWakeRequested = true;

        if (isSystemLocked) {
            screenState = ScreenState.SCREEN_ON_SYSTEM_LOCK;
        } else {
            screenState = ScreenState.SCREEN_ON;
        }

        MultiActionRunnable runnable = new MultiActionRunnable(8, this, isSystemLocked);
        uiHandler.post(runnable);
    }

    /** True while the window back end is the active player and it plays. */
    public final boolean isWindowPlaying() {
        return getActivePlayer() != null && getActivePlayer() == windowPlayerController && isPlaying();
    }

    public final void openUrl(String deepLink) {
        // Hands a deep link to MainPage in a new task under playerAction 7.
        Intent mainIntent = new Intent();
        mainIntent.setClass(this, MainPage.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        int playerAction = 7;
        bundle.putInt(EXTRA_PLAYER_ACTION, playerAction);
        bundle.putString(EXTRA_DEEP_LINK_URL, deepLink);
        mainIntent.putExtras(bundle);
        startActivitySafely(this, mainIntent);
    }

    public final void sendMessage(int messageId, Object payload) {
        // Message.obtain takes a pooled message, and a null payload leaves obj unset. Send
        // failures, such as a dead client, are swallowed, so callers never learn whether the
        // message arrived.
        if (clientMessenger == null) {
            return;
        }

        Message message = Message.obtain(null, messageId);

        if (payload != null) {
            message.obj = payload;
        }

        try {
            clientMessenger.send(message);
        } catch (Exception ignored) {
        }
    }

    public final void closePlayer() {
        // A personalized recommendation request is sent at most once every 12 hours, and only for
        // a window-back-end song in a playlist. Example: a last update 10 hours ago gives 36000000
        // ms elapsed, below 43200000, so nothing is sent. The timestamp is stored before the
        // request goes out.
        if (SysInfoManager.loadSysInfo().getPersonalizedLocalPush().getShouldSchedule() &&
                songList != null && currentIndex >= 0 && currentIndex < songList.size() &&
                currentPlaylist != null && getActivePlayer() == windowPlayerController) {

            String songId = ((SongItem) songList.get(currentIndex)).songId;
            String playlistId = currentPlaylist.id;

            if (songId != null && playlistId != null) {
                PushNotifier.getInstance(this);
                long now = Calendar.getInstance().getTimeInMillis();
                long lastUpdate = PreferenceCache.getLong(0L, "lastupdatepersonalizedpush", this);
                long minimumElapsed = TimeUnit.HOURS.toMillis(12L);
                long elapsed = now - lastUpdate;
                if (elapsed >= minimumElapsed) {
                    PreferenceCache.putLong(now, "lastupdatepersonalizedpush", this);
                    String personalizedUrl = ApiClient.buildPlayerRecommendTabUrl(songId, playlistId);
                    ApiClient.enqueueGetWithListener(personalizedUrl, new ApiResponseCallback(this));
                }
            }
        }

        if (getActivePlayer() != null) {
            getActivePlayer().stop();
        }

        // False marks playback inactive without cancelling any watchdog message already queued.
        resetIdleTimer(false);

        // The current song gets a resume position: whole seconds of playbackPositionMs for the
        // window back end, so 125400 ms becomes 125, or -1 for the local one. Without a playlist,
        // currentSong stays null and the close message carries null.
        SongItem currentSong = null;

        if (songList != null && currentIndex >= 0 && currentIndex < songList.size() && currentPlaylist != null) {
            currentSong = (SongItem) songList.get(currentIndex);
            if (getActivePlayer() != null && getActivePlayer() == windowPlayerController) {
                long progressSeconds = playbackPositionMs / 1000L;
                currentSong.createdAt = progressSeconds;
            } else {
                currentSong.createdAt = -1L;
            }

            if (currentPlaylist != null) {
                currentSong.setShareUrl(currentPlaylist.id);
            }
        }

        // The client receives resume-play, song-fragment and user-close in that order. The
        // notification is then rebuilt, or skipped if the close action has already deactivated the
        // service.
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_RESUME_PLAY.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_SONG_FRAGMENT.ordinal(), null);
        sendMessage(PlayerMessage.MSG_PLAYER_ON_USER_CLOSE_PLAYER.ordinal(), currentSong);
        updateNotification();
    }

    /**
     * Keeps one pending page watchdog message 1 on the window handler and restarts the reload retry
     * count. The flag is set either way.
     */
    public final void resetIdleTimer(boolean keepAlive) {
        // closePlayer passes false; every play, pause, resume and toggle path in this class passes
        // true.
        this.playbackActive = keepAlive;
        if (keepAlive && windowPlayerController != null) {
            WindowMusicService windowService = windowPlayerController.service;
            PlayerHandler playerHandler = windowService.playerHandler;
            if (playerHandler != null) {
                // Removing first ensures only one watchdog message is queued, re-armed for the full
                // retryDelayMs.
                if (playerHandler.hasMessages(1)) {
                    playerHandler.removeMessages(1);
                }
                playerHandler.sendEmptyMessageDelayed(1, playerHandler.retryDelayMs);
            }
            windowService.reloadRetryCount = 0;
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Null intents are ignored. The context here is a service, so callers set
        // FLAG_ACTIVITY_NEW_TASK, which Android needs for activity starts from a non-activity
        // context.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
