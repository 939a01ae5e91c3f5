/*
 * Runs one of three jobs on the player service, chosen by action. Action 0 records the current
 * playable song in the history playlist through RxJava tasks queued on one single-thread
 * scheduler, then reads that playlist into a DatabaseTask. Action 1 records a current podcast
 * episode in the episode history table and deletes one row once the table holds more than 100. Any
 * other action updates media metadata, shows the lock overlay, and for the window player either
 * hides it or mutes and pauses playback, depending on stored preferences.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;

public final class PlaybackRunnable
implements Runnable {
    /**
     * 0 and 1 pick their own branches in run; any other value takes the default branch.
     */
    public final int action;
    public final MixerBoxMusicPlayerService service;

    public PlaybackRunnable(MixerBoxMusicPlayerService mixerBoxMusicPlayerService, int n2) {
        this.action = n2;
        this.service = mixerBoxMusicPlayerService;
    }

    @Override
    public final void run() {
        int n3 = this.action;
        MixerBoxMusicPlayerService service = this.service;
        switch (n3) {
            case 0: {
                int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
                try {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(service);
                    // A null song makes the isPlayable read throw, and the catch below swallows
                    // it. Action 1 checks for null explicitly instead.
                    SongItem songItem = service.getCurrentSong();
                    if (songItem.isPlayable) {
                        String ytId = songItem.ytId;
                        // The song's earlier history entry is removed before the insert, then the
                        // count is read: one scheduler that runs its tasks one after another.
                        Scheduler scheduler = Schedulers.single();
                        // fromAction defers the work until subscription, so the isOpen check runs
                        // later on the scheduler thread.
                        Completable.fromAction(() -> {
                            if (databaseHelper.isOpen()) {
                                databaseHelper.database.delete("tableSong", "PID=? AND YT_ID=?", new String[]{"PLAYLISTHISTORYID", ytId});
                            }
                        }).subscribeOn(scheduler).subscribe();
                        String name = songItem.getNameOrEmpty();
                        String time = songItem.time;
                        String songYtId = songItem.ytId;
                        // The insert and the playlist query are queued on the same scheduler after
                        // the delete, so they run in that order.
                        databaseHelper.insertSong("PLAYLISTHISTORYID", name, songItem.source, time, songYtId, songItem.thumbnail).subscribeOn(scheduler).subscribe();
                        Single observable = databaseHelper.queryPlaylist("PLAYLISTHISTORYID").subscribeOn(scheduler);
                        DatabaseTask databaseTask = new DatabaseTask(databaseHelper, 0);
                        // The song count of the history list goes to DatabaseTask kind 0, and
                        // errors are reported.
                        observable.subscribe(databaseTask, e -> ErrorReporter.getInstance().report((Throwable) e));
                    }
                } catch (Exception e) {
                    // Any exception ends the job quietly; the message is read and discarded.
                    e.getMessage();
                }
                return;
            }
            case 1: {
                int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
                DatabaseHelper databaseHelper;
                SongItem songItem;
                try {
                    databaseHelper = DatabaseHelper.getInstance(service);
                    songItem = service.getCurrentSong();
                    // A null song returns before any database work.
                    if (songItem == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                String string2 = songItem.ytId;
                try {
                    // Only songs whose source equals the podcast ordinal are recorded; other
                    // sources leave the tables untouched.
                    if (songItem.source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                        // The existing row for this episodeId and podcastId is deleted before the
                        // new one is inserted.
                        databaseHelper.deleteEpisodeHistory(songItem.episodeId, songItem.podcastId);
                        databaseHelper.insertEpisodeHistory(songItem.episodeId, songItem.getNameOrEmpty(), songItem.podcastPublisher,
                                string2.startsWith("http") ? "" : string2, songItem.episodeTimestamp, songItem.episodePublishTime,
                                songItem.songId, songItem.thumbnail, songItem.isExplicit, songItem.episodeDownloadUrl,
                                songItem.podcastId, songItem.isPodcast, songItem.podcastExtra, songItem.podcastName,
                                songItem.extraDetail);
                        // keep the episode history at 100 entries by dropping the first row
                        if (databaseHelper.getEpisodeHistoryCount() > 100) {
                            SQLiteDatabase database = databaseHelper.database;
                            if (database.isOpen()) {
                                // The first row the query returns is deleted, keyed by its column
                                // 0 as _ID. Only one row goes per call, so a count of 101 drops
                                // back to 100.
                                Cursor cursor = database.rawQuery("SELECT * FROM tableEpisodeHistory", null);
                                cursor.moveToFirst();
                                database.delete("tableEpisodeHistory", "_ID=?", new String[] {cursor.getString(0)});
                                cursor.close();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                int zeroDefault = MixerBoxMusicPlayerService.zeroDefault;
                // Metadata is rewritten only when the window player is active and a media session
                // exists. It passes the song name, a string resource and 0L.
                if (service.getActivePlayer() == service.windowPlayerController && service.mediaSession != null) {
                    try {
                        // Any failure here, such as currentIndex outside songList, is ignored and
                        // the later steps still run.
                        SongItem songItem = (SongItem) service.songList.get(service.currentIndex);
                        service.updateMediaMetadata(songItem.getNameOrEmpty(),
                                service.getApplicationContext().getResources().getString(R.string.player_note_str_2), 0L,
                                songItem.thumbnail);
                    } catch (Exception e) {
                        // ignored
                    }
                }
                // When the window player is active, its service's pendingPlay is cleared.
                if (service.getActivePlayer() != null) {
                    if (service.getActivePlayer() == service.windowPlayerController) {
                        service.windowPlayerController.service.pendingPlay = false;
                    }
                }
                // The overlay steps run only if miniPlayer exists and "turnonlockscreen" is true,
                // which defaults to false.
                if (service.miniPlayer != null && PreferenceCache.getBoolean(service, "turnonlockscreen", false)) {
                    // The overlay is shown only when it is not already showing and
                    // MyApplication.isUpgradeUser is set.
                    if (!service.miniPlayer.isShowing && MyApplication.isUpgradeUser) {
                        if (service.isWindowPlayerAttached()) {
                            service.windowPlayerController.service.setInvisibleState(false);
                        }
                        LockScreenView overlay = service.miniPlayer;
                        // Without overlay permission, nothing is added to the window manager.
                        if (AppUtils.hasOverlayPermission(overlay.context)) {
                            // A width and height of -1 request MATCH_PARENT, and the window type
                            // comes from AppUtils.getOverlayWindowType().
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, 0, 0,
                                    AppUtils.getOverlayWindowType(), 138938112, 1);
                            overlay.portraitTimeArea.post(overlay.hideTask);
                            View lockView = overlay.lockView;
                            lockView.setSystemUiVisibility(5122);
                            // the tag records whether the view is already attached
                            if (!(Boolean) lockView.getTag()) {
                                lockView.setTag(Boolean.TRUE);
                                overlay.windowManager.addView(lockView, params);
                                overlay.isShowing = true;
                            }
                        }
                    }
                    // removeCallbacks drops hideTask if it is still queued, whether or not the
                    // overlay was just shown.
                    LockScreenView overlay = service.miniPlayer;
                    overlay.portraitTimeArea.removeCallbacks(overlay.hideTask);
                }
                // With "enablebackgroundplayv2" at 2, its default, the window is only hidden. Any
                // other value mutes and pauses when the player state is 3 or 1.
                if (service.windowPlayerController != null && service.getActivePlayer() == service.windowPlayerController) {
                    if (PreferenceCache.getInt(2, service, "enablebackgroundplayv2") == 2) {
                        if (service.isWindowPlayerAttached()) {
                            service.windowPlayerController.service.setInvisibleState(true);
                        }
                    } else {
                        WindowMusicService windowMusicService = service.windowPlayerController.service;
                        windowMusicService.pendingPlay = false;
                        int state = windowMusicService.playerState;
                        // savedVolume keeps the stream level from before it is set to 0.
                        if (state == 3 || state == 1) {
                            AudioManager audioManager = (AudioManager) service.getSystemService("audio");
                            if (audioManager != null) {
                                service.savedVolume = audioManager.getStreamVolume(3);
                                audioManager.setStreamVolume(3, 0, 0);
                            }
                            service.windowPlayerController.service.setInvisibleState(true);
                            service.pause();
                            // After a pause the flag is set. Below API 26 a non-playing state
                            // clears it, while from 26 on it is left unchanged.
                            ScreenReceiver.pendingStateChange = true;
                        } else if (Build.VERSION.SDK_INT < 26) {
                            ScreenReceiver.pendingStateChange = false;
                        }
                    }
                }
                return;
            }
        }
    }
}
