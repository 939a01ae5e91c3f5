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

import lanmevia.mb32.MainPage;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * One connection class serves several bindings. The type selects how target is cast: 0 is
 * RemoteServiceManager, 1 is KaraokeFeatureClient, 2 is AudioEngineClient, and any other value is
 * MainPage. A mismatched pair throws ClassCastException on connect.
 */
public final class ServiceConnectionImpl implements ServiceConnection {
    public final int type;
    public final Object target;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        KaraokeFeature karaokeFeature = null;
        AudioEngine audioEngine = null;
        switch (this.type) {
            case 0:
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ServiceBinderRunnable binderRunnable = new ServiceBinderRunnable(this, iBinder);
                // The binder is handed on to the manager's handler, so the work runs on that
                // handler's thread instead of inside this callback.
                manager.getHandler().post(binderRunnable);
                return;
            case 1:
                KaraokeFeatureClient karaokeClient = (KaraokeFeatureClient) this.target;
                if (iBinder == null) {
                    karaokeFeature = null;
                } else {
                    // A local object is returned when the service runs in this process; otherwise
                    // the binder is wrapped in a proxy for cross-process calls.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof KaraokeFeature)) {
                        karaokeFeature = new KaraokeFeatureProxy(iBinder);
                    } else {
                        karaokeFeature = (KaraokeFeature) queryLocalInterface;
                    }
                }
                karaokeClient.feature = karaokeFeature;
                if (karaokeFeature != null) {
                    karaokeClient.connected = true;
                    AudioCallback karaokeCallback = karaokeClient.callback;
                    // The connect code is reported before the transaction below, so a
                    // RemoteException there does not change what the callback was told.
                    karaokeCallback.onResult(1000);
                    String packageName = karaokeClient.context.getPackageName();
                    try {
                        KaraokeFeature connectedFeature = karaokeClient.feature;
                        if (connectedFeature != null && karaokeClient.connected) {
                            KaraokeFeatureProxy karaokeProxy = (KaraokeFeatureProxy) connectedFeature;
                            // Pooled Parcels are recycled in finally, so they are returned even
                            // when transact or readException throws.
                            Parcel obtain = Parcel.obtain();
                            Parcel obtain2 = Parcel.obtain();
                            try {
                                // The interface token must come first because the remote side
                                // checks it before reading the package name.
                                obtain.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                                obtain.writeString(packageName);
                                karaokeProxy.remote.transact(5, obtain, obtain2, 0);
                                // Rethrows an exception raised on the remote side.
                                obtain2.readException();
                            } finally {
                                obtain2.recycle();
                                obtain.recycle();
                            }
                        }
                    } catch (RemoteException e) {
                        GeneralUtils.formatMessage("isFeatureSupported,RemoteException ex : {}", new String[]{e.getMessage()});
                    }
                    karaokeClient.binder = iBinder;
                    if (iBinder != null) {
                        try {
                            // Registers the death recipient for when the service process dies; a
                            // binder that is already dead throws RemoteException, which is
                            // reported as 1002.
                            iBinder.linkToDeath(karaokeClient.deathRecipient, 0);
                        } catch (RemoteException e) {
                            karaokeCallback.onResult(1002);
                        }
                    }
                }
                return;
            case 2:
                AudioEngineClient engineClient = (AudioEngineClient) this.target;
                if (iBinder == null) {
                    audioEngine = null;
                } else {
                    IInterface queryLocalInterface2 = iBinder.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    if (queryLocalInterface2 == null || !(queryLocalInterface2 instanceof AudioEngine)) {
                        audioEngine = new AudioEngineProxy(iBinder);
                    } else {
                        audioEngine = (AudioEngine) queryLocalInterface2;
                    }
                }
                engineClient.engine = audioEngine;
                if (audioEngine != null) {
                    engineClient.connected = true;
                    AudioCallback engineCallback = engineClient.callback;
                    // The engine client reports 0 on connect, 5 if linking to death fails, and 4
                    // on disconnect.
                    engineCallback.onResult(0);
                    String packageName2 = engineClient.context.getPackageName();
                    try {
                        AudioEngine connectedEngine = engineClient.engine;
                        if (connectedEngine != null && engineClient.connected) {
                            ((AudioEngineProxy) connectedEngine).initialize(packageName2);
                        }
                    } catch (RemoteException e) {
                        GeneralUtils.formatMessage("isFeatureSupported,RemoteException ex : {}", new String[]{e.getMessage()});
                    }
                    engineClient.binder = iBinder;
                    if (iBinder != null) {
                        try {
                            iBinder.linkToDeath(engineClient.deathRecipient, 0);
                        } catch (RemoteException e) {
                            engineCallback.onResult(5);
                        }
                    }
                }
                return;
            default:
                MainPage mainPage = (MainPage) this.target;
                // This cast works only for an in-process binder; a binder from another process is
                // not a MusicServiceBinder.
                mainPage.playerController = (MusicServiceBinder) iBinder;
                MusicServiceBinder musicServiceBinder = mainPage.playerController;
                // Lets the service send messages back to this MainPage.
                musicServiceBinder.service.clientMessenger = mainPage.messenger;

                if (Build.VERSION.SDK_INT >= 26) {
                    MusicServiceBinder musicServiceBinder2 = mainPage.playerController;
                    // A missing or cleared reference skips the foreground start.
                    MixerBoxMusicPlayerService mixerBoxMusicPlayerService2 = musicServiceBinder2.serviceRef == null ? null : (MixerBoxMusicPlayerService) musicServiceBinder2.serviceRef.get();
                    if (mixerBoxMusicPlayerService2 != null && Build.VERSION.SDK_INT >= 26) {
                        // From API 26 a service started this way must enter the foreground
                        // shortly; updateNotification is called right after.
                        ContextCompat.startForegroundService(mixerBoxMusicPlayerService2, new Intent(mixerBoxMusicPlayerService2, MixerBoxMusicPlayerService.class));
                        mixerBoxMusicPlayerService2.updateNotification();
                    }
                }

                mainPage.headerView.binder = mainPage.playerController;
                if (mainPage.pageState.isMember) {
                    MixerBoxMusicPlayerService mixerBoxMusicPlayerService3 = mainPage.playerController.service;
                    // This is incremented, not assigned, on every connect while isMember holds.
                    // The browser's copy is then synced to the new value.
                    mixerBoxMusicPlayerService3.membershipLevel++;
                    PlayerBinder playerBinder = mixerBoxMusicPlayerService3.windowPlayerController;
                    if (playerBinder != null) {
                        playerBinder.browser.membershipLevel = mixerBoxMusicPlayerService3.membershipLevel;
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
                    mixerBoxMusicPlayerService5.sendMessage(PlayerMessage.MSG_PLAYER_UPDATE_LOCAL_PLAYER.ordinal(), musicServiceBinder4.getCurrentSong().getData());
                }

                mainPage.playDefaultPlaylist();

                mainPage.onPlayerConnected();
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
                        BrowserCompat browserCompat0 = webview1.browser;
                        String message = "javascript:checkPlayerConnection()";
                        browserCompat0.loadUrl(message);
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
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Each target handles disconnect differently: the karaoke client keeps its feature and
        // only clears connected, while the engine client also drops its engine.
        switch (this.type) {
            case 0:
                RemoteServiceManager manager = (RemoteServiceManager) this.target;
                manager.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ServiceConnectionRunnable connectionRunnable = new ServiceConnectionRunnable(this, 1);
                manager.getHandler().post(connectionRunnable);
                return;
            case 1:
                KaraokeFeatureClient karaokeClient = (KaraokeFeatureClient) this.target;
                karaokeClient.connected = false;
                AudioCallback callback = karaokeClient.callback;
                // The karaoke callback is null-checked here, while the engine callback below is
                // called without a check.
                if (callback != null) {
                    callback.onResult(1001);
                    return;
                }
                return;
            case 2:
                AudioEngineClient engineClient = (AudioEngineClient) this.target;
                engineClient.engine = null;
                engineClient.connected = false;
                engineClient.callback.onResult(4);
                return;
            default:
                MainPage mainPage = (MainPage) this.target;
                // The reference is cleared, so later code must check playerController for null.
                mainPage.playerController = null;
                mainPage.serviceBound = false;
                return;
        }
    }

    /**
     * Any type outside 0 to 2 treats obj as MainPage.
     */
    public ServiceConnectionImpl(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public ServiceConnectionImpl(RemoteServiceManager obj) {
        this.type = 0;
        this.target = obj;
    }
}
