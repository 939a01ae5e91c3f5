/*
 * Connects MainPage to the music player service. On connect it stores the binder, hands the page's
 * messenger to the service, starts the service in the foreground on Android O and later, and keeps
 * the notification current. It then pushes page state into the player: the started-page count, a
 * local-player update for MP3 or radio, the default playlist, pending player and notification
 * actions, and a connection check in the window player's web view. On disconnect it clears the
 * binder and the serviceBound flag.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * The MainPage role of the connection: on connect the page gets the player binder and the service gets
 * the page's messenger. The library roles (types 0 to 2) were split off into a separate Internals file.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final int type;
    /**
     * Must be a MainPage, because both callbacks cast it unconditionally.
     */
    public final Object target;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MainPage mainPage = (MainPage) this.target;
        // The cast assumes the bound service returns a MusicServiceBinder.
        mainPage.playerController = (MusicServiceBinder) iBinder;
        MusicServiceBinder musicServiceBinder = mainPage.playerController;
        musicServiceBinder.service.clientMessenger = mainPage.messenger;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MusicServiceBinder playerController = mainPage.playerController;
            // serviceRef may be null or its referent already cleared; the foreground start is then
            // skipped.
            MixerBoxMusicPlayerService service = playerController.serviceRef == null ? null : (MixerBoxMusicPlayerService) playerController.serviceRef.get();
            if (service != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A service started with startForegroundService must call startForeground soon
                // after, or the platform stops it.
                ContextCompat.startForegroundService(service, new Intent(service, MixerBoxMusicPlayerService.class));
                service.updateNotification();
            }
        }

        mainPage.headerView.binder = mainPage.playerController;
        // The count is bumped only when the page is at least STARTED. The window player's service
        // then gets the same value, so both stay equal.
        if (mainPage.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            MixerBoxMusicPlayerService service = mainPage.playerController.service;
            // This is incremented, not assigned, on every connect while the page is started.
            // The window service's copy is then synced to the new value.
            service.startedPageCount++;
            PlayerBinder playerBinder = service.windowPlayerController;
            if (playerBinder != null) {
                playerBinder.service.startedPageCount = service.startedPageCount;
            }
        }
        mainPage.playerController.service.updateNotification();

        mainPage.serviceBound = true;

        MusicServiceBinder playerController = mainPage.playerController;
        MixerBoxMusicPlayerService service = playerController.service;
        // Sends the current song's getNameOrEmpty value only while playback is active, the source
        // is MP3 or radio, and a current song exists.
        if (service.playbackActive && ((service.musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal() || service.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) && playerController.getCurrentSong() != null)) {
            service.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), playerController.getCurrentSong().getNameOrEmpty());
        }

        mainPage.playDefaultPlaylist();

        mainPage.handlePlayerAction();
        if (mainPage.pendingNotificationAction) {
            // The flag is cleared before the attempt and set again if playerController is null.
            // The action is then kept for a later attempt instead of lost.
            mainPage.pendingNotificationAction = false;

            // Retry later if the binder is gone again
            if (mainPage.playerController == null) {
                mainPage.pendingNotificationAction = true;
            } else {
                // The action code is read from savedState under notificationAction.
                int musicNotificationAction = mainPage.savedState.getInt("notificationAction");
                mainPage.playerController.service.handleNotificationAction(musicNotificationAction);
            }

        }

        MusicServiceBinder binder = mainPage.playerController;
        MixerBoxMusicPlayerService playerService = binder.service;
        PlayerBinder windowPlayer = playerService.windowPlayerController;
        if (windowPlayer != null) {
            // A failure of the web view call is reported to ErrorReporter and does not stop the
            // rest of the connect handling.
            try {
                windowPlayer.service.webView.loadUrl("javascript:checkPlayerConnection()");
            } catch (Exception e) {
                ErrorReporter.getInstance().recordException(e);
            }
        }

        // Both more-menu flags are reset on every connect.
        playerService.moreMenuOpen = false;
        playerService.moreMenuPending = false;

        if (playerService.playbackActive) {
            binder.handleStateChange();
        }

        return;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        MainPage mainPage = (MainPage) this.target;
        // From here until the next onServiceConnected, playerController is null and serviceBound
        // is false.
        mainPage.playerController = null;
        mainPage.serviceBound = false;
        return;
    }

    /**
     * obj is the MainPage; the type is kept as given.
     */
    public ServiceConnectionImpl(Object obj, int i) {
        // type is stored as given, and target is what both callbacks cast to MainPage.
        this.type = i;
        this.target = obj;
    }
}
