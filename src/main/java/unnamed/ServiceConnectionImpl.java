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
    public final Object target;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MainPage mainPage = (MainPage) this.target;
        // This cast works only for an in-process binder; a binder from another process is
        // not a MusicServiceBinder.
        mainPage.playerController = (MusicServiceBinder) iBinder;
        MusicServiceBinder musicServiceBinder = mainPage.playerController;
        // Lets the service send messages back to this MainPage.
        musicServiceBinder.service.clientMessenger = mainPage.messenger;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MusicServiceBinder musicServiceBinder2 = mainPage.playerController;
            // A missing or cleared reference skips the foreground start.
            MixerBoxMusicPlayerService mixerBoxMusicPlayerService2 = musicServiceBinder2.serviceRef == null ? null : (MixerBoxMusicPlayerService) musicServiceBinder2.serviceRef.get();
            if (mixerBoxMusicPlayerService2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a service started this way must enter the foreground
                // shortly; updateNotification is called right after.
                ContextCompat.startForegroundService(mixerBoxMusicPlayerService2, new Intent(mixerBoxMusicPlayerService2, MixerBoxMusicPlayerService.class));
                mixerBoxMusicPlayerService2.updateNotification();
            }
        }

        mainPage.headerView.binder = mainPage.playerController;
        if (mainPage.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            MixerBoxMusicPlayerService mixerBoxMusicPlayerService3 = mainPage.playerController.service;
            // This is incremented, not assigned, on every connect while the page is started.
            // The window service's copy is then synced to the new value.
            mixerBoxMusicPlayerService3.startedPageCount++;
            PlayerBinder playerBinder = mixerBoxMusicPlayerService3.windowPlayerController;
            if (playerBinder != null) {
                playerBinder.service.startedPageCount = mixerBoxMusicPlayerService3.startedPageCount;
            }
        }
        MusicServiceBinder musicServiceBinder3 = mainPage.playerController;
        musicServiceBinder3.service.updateNotification();

        // Set only after the notification update; onServiceDisconnected clears it.
        mainPage.serviceBound = true;

        MusicServiceBinder musicServiceBinder4 = mainPage.playerController;
        MixerBoxMusicPlayerService mixerBoxMusicPlayerService5 = musicServiceBinder4.service;
        // Resends the current song to the local player only while playing from an MP3 or
        // radio source.
        if (mixerBoxMusicPlayerService5.playbackActive && ((mixerBoxMusicPlayerService5.musicSource == MusicSource.MUSIC_SOURCE_MP3.ordinal() || mixerBoxMusicPlayerService5.musicSource == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) && musicServiceBinder4.getCurrentSong() != null)) {
            mixerBoxMusicPlayerService5.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), musicServiceBinder4.getCurrentSong().getNameOrEmpty());
        }

        mainPage.playDefaultPlaylist();

        mainPage.handlePlayerAction();
        if (mainPage.pendingNotificationAction) {
            // The flag is cleared first and set again if playerController is null by now,
            // keeping the action for the next connect.
            mainPage.pendingNotificationAction = false;

            // Retry later if the binder is gone again
            if (mainPage.playerController == null) {
                mainPage.pendingNotificationAction = true;
            } else {
                int musicNotificationAction = mainPage.savedState.getInt("notificationAction");
                mainPage.playerController.service.handleNotificationAction(musicNotificationAction);
            }

        }

        MusicServiceBinder musicServiceBinder5 = mainPage.playerController;
        MixerBoxMusicPlayerService service7 = musicServiceBinder5.service;
        PlayerBinder webview1 = service7.windowPlayerController;
        if (webview1 != null) {
            try {
                webview1.service.webView.loadUrl("javascript:checkPlayerConnection()");
            } catch (Exception e2) {
                ErrorReporter.getInstance().recordException(e2);
            }
        }

        // Both menu flags are reset on every connect.
        service7.moreMenuOpen = false;
        service7.moreMenuPending = false;

        if (service7.playbackActive) {
            musicServiceBinder5.handleStateChange();
        }

        return;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        MainPage mainPage = (MainPage) this.target;
        // The reference is cleared, so later code must check playerController for null.
        mainPage.playerController = null;
        mainPage.serviceBound = false;
        return;
    }

    /**
     * obj is the MainPage; the type is kept as given.
     */
    public ServiceConnectionImpl(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
