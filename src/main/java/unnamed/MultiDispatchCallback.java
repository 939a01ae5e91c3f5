package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.elvovia.ad.AdLoader;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

// 여러 lambda 를 하나의 class 로 묶은 것. kind 값에 따라 수행할 동작이 달라짐
public final class MultiDispatchCallback implements ListenerSet.IterationFinishedEvent,
                                                    ListenerSet.Event,
                                                    DefaultTrackSelector.TrackInfo.Factory,
                                                    ViewIndexingTrigger.OnShakeListener,
                                                    FileDownloadTask.Callback,
                                                    com.elvovia.ad.g,
                                                    ValueProducer,
                                                    com.google.android.exoplayer2.util.ListenerSet.Event,
                                                    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent,
                                                    ItemCallback,
                                                    ErrorMapper,
                                                    SelectionCallback {

    /**
     * kind picks the branch each interface method runs, and contextArg and dataArg are cast inside
     * that branch. A kind paired with the wrong argument types throws ClassCastException at
     * dispatch, not here.
     */
    public MultiDispatchCallback(int kind, Object context, Object data) {
        this.kind = kind;
        contextArg = context;
        dataArg = data;
    }

    public final int kind;
    public final Object contextArg;
    public final Object dataArg;

    @Override
    public void invoke(Object arg0) {
        // Kinds 1 to 10 notify media3 listeners and kinds 21 to 28 notify exoplayer2 listeners.
        // arg0 is the listener being called back. Any kind without a case falls into the default
        // branch.
        switch (kind) {
            case 1:
                ((AnalyticsListener) arg0).onPlaybackParametersChanged(
                    (AnalyticsListener.EventTime)contextArg,
                    (PlaybackParameters)dataArg
                );
                return;
            case 2:
                ((AnalyticsListener) arg0).O();
                return;
            case 3:
                ((AnalyticsListener) arg0).q0();
                return;

            case 4:
                ((AnalyticsListener) arg0).t0();
                return;
            case 5:
                ((AnalyticsListener) arg0).onTracksChanged(
                    (AnalyticsListener.EventTime)contextArg,
                    (Tracks)dataArg
                );
                return;
            case 6:
                ((AnalyticsListener) arg0).s0();
                return;
            case 7:
                ((AnalyticsListener) arg0).onMetadata(
                    (AnalyticsListener.EventTime) contextArg,
                    (Metadata) dataArg
                );
                return;
            case 8:
                ((AnalyticsListener) arg0).U();
                return;
            // Kind 9 makes two calls on the same listener: onVideoSizeChanged runs first, then
            // l().
            case 9: {
                AnalyticsListener l = (AnalyticsListener) arg0;
                l.onVideoSizeChanged(
                    (AnalyticsListener.EventTime) contextArg,
                    (VideoSize) dataArg
                );
                l.l();
                return;
            }
            case 10:
                ((AnalyticsListener) arg0).onAudioAttributesChanged(
                    (AnalyticsListener.EventTime)contextArg,
                    (AudioAttributes)dataArg
                );
                return;
            case 21: {
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.D(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) contextArg,
                        (com.google.android.exoplayer2.metadata.Metadata) dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) arg0);
                return;
            }
            case 22:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.m(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.DeviceInfo)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            case 23:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.g(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.trackselection.TrackSelectionParameters)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            case 25:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.video.VideoSize)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            case 26:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.Z(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.Tracks)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            case 27:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.L(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.audio.AudioAttributes)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            case 28:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.S(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.Player.Commands)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
                return;
            // Every unlisted kind ends up here, including 0 and 11 to 20, and its dataArg is cast
            // to CueGroup.
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.N(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.text.CueGroup)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
        }
    }

    /**
     * contextArg must be the media3 collector and dataArg the player. arg1 holds the flags
     * gathered during the iteration and is combined with the collector's g field.
     */
    @Override
    public void c(Object arg0, FlagSet arg1) {
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) contextArg;
        ((AnalyticsListener) arg0).onEvents(
                (Player) dataArg,
                new AnalyticsListener.Events(arg1, collector.g)
        );
    }

    @Override
    public void invoke(Object arg0, com.google.android.exoplayer2.util.FlagSet arg1) {
        // The exoplayer2 counterpart passes collector, player, listener and flags on unchanged, in
        // that order.
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h0(
                (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) contextArg,
                (com.google.android.exoplayer2.Player) dataArg,
                (com.google.android.exoplayer2.analytics.AnalyticsListener) arg0,
                arg1
        );
    }

    /**
     * Builds the column values for one song row. contextArg is the playlist id String and dataArg
     * the Integer order. A null dataArg stores null under ORDERS.
     */
    @Override
    public Object apply(Object arg0) {
        SongItem song = (SongItem) arg0;
        ContentValues values = new ContentValues();
        values.put("PID", (String) contextArg);
        values.put("NAME", song.getName());
        values.put("TIME", song.time);
        values.put("YT_ID", song.youtubeId);
        values.put("ORDERS", (Integer) dataArg);
        values.put("SOURCE", Integer.valueOf(song.source));
        values.put("THUMBNAIL", song.thumbnail);
        return values;
    }

    /**
     * contextArg must be a MainPage, dataArg a mutable list that receives the row, and arg0 the
     * Integer count. If nothing is playing or the playing item has no video id, the list is left
     * unchanged.
     */
    @Override
    public void accept(Object arg0) {
        Context context = (Context) contextArg;
        List items = (List) dataArg;
        Integer count = (Integer) arg0;
        MainPage page = (MainPage) context;
        // 재생 중인 곡이 있으면 그 썸네일로 history playlist 항목을 추가함
        SongItem nowPlaying = RecentlyPlayedHelper.getInstance().songItem;
        if (nowPlaying == null) nowPlaying = page.getDatabaseHelper().getLastSong();
        if (nowPlaying != null && !android.text.TextUtils.isEmpty(nowPlaying.ytId)) {
            String thumbnailUrl = "http://i.ytimg.com/vi/" + nowPlaying.ytId + "/mqdefault.jpg";
            // The count becomes the row text through string concatenation, so a null count is
            // shown as "null".
            items.add(page.createPlaylistRow(
                    new PlaylistItem("PLAYLISTHISTORYID", context.getResources().getString(R.string.history), "", "",
                            "" + count, "", thumbnailUrl, false),
                    null
            ));
        }
    }

    @Override
    public TrackInfoList d(int arg0, TrackGroup arg1, int[] arg2) {
        // Kind 11 carries an int[] in dataArg and every other kind carries a String. The two
        // targets also take their arguments in different orders.
        switch (kind) {
            case 11:
                return DefaultTrackSelector.j(
                    (DefaultTrackSelector.Parameters)contextArg,
                    (int[])dataArg,
                    arg0,
                    arg1,
                    arg2
                );
            default:
                return DefaultTrackSelector.l(
                        arg0,
                        arg1,
                        (DefaultTrackSelector.Parameters) contextArg,
                        (String) dataArg,
                        arg2
                );
        }
    }

    @Override
    public Object execute() {
        // Kind 19 deletes events by id and any other kind records drop counts.
        switch (kind) {
            case 19: {
                EventCleaner cleaner = (EventCleaner) contextArg;
                Iterable ids = (Iterable) dataArg;
                EventStore store = (EventStore) cleaner.eventStore;
                // For an empty Iterable no statement is compiled or executed.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventCleaner cleaner = (EventCleaner) contextArg;
                Map counts = (Map) dataArg;
                // Each entry maps a source String to an Integer count, and every count is recorded
                // under the same reason. A null count throws when unboxed.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String source = (String) entry.getKey();
                    ((EventStore) cleaner.metricsStore).recordDropped(count, reason, source);
                }
                return null;
            }
        }
    }

    @Override
    public void f(int arg0) {
        // Kind 0 handles song menu taps: arg0 is compared with SongMenuId ordinals, and an id
        // matching no branch does nothing. Any other kind opens "djPage" for the dataArg String.
        switch (kind) {
            case 0: {
                SongFragment fragment = (SongFragment) contextArg;
                SongHolder holder = (SongHolder) dataArg;
                SongItem song = holder.getSong();
                FragmentActivity activity = fragment.getActivity();
                if (arg0 == SongMenuId.MENU_ID_COPY_MP3.ordinal()) {
                    new CopySongAction(activity, song, ClickSource.COPY_MP3_BUTTON, true).start();
                } else if (arg0 == SongMenuId.MENU_ID_DELETE_MP3.ordinal()) {
                    SongDialogs.showDeleteDialog(activity, fragment.playlist, song, song.index, "");
                } else if (arg0 == SongMenuId.MENU_ID_COPY.ordinal()) {
                    if (fragment.viewModel.loaded) {
                        PlaylistItem playlist = fragment.playlist;
                        // history playlist 의 곡은 새 SongItem 으로 복사함
                        if (playlist != null && playlist.id.equals("PLAYLISTHISTORYID")) {
                            String name = song.getName();
                            String time = song.time;
                            String youtubeId = song.youtubeId;
                            int index = song.index;
                            int source = song.source;
                            String thumbnail = song.thumbnail;
                            // The song is swapped only when the view model is loaded and the
                            // playlist is history. The copy gets an empty second argument and
                            // keeps index, name, source, time, id and thumbnail.
                            song = new SongItem(index, "", name, source, time, youtubeId, thumbnail);
                        }
                    }
                    // The copy runs for every playlist; only the SongItem passed in differs.
                    new CopySongAction(activity, song, ClickSource.COPY_BUTTON, true).start();
                } else if (arg0 == SongMenuId.MENU_ID_REPLACE.ordinal()) {
                    ReplaceSongDialog replaceDialog = new ReplaceSongDialog(activity, song, fragment);
                    Dialog dialog = replaceDialog.dialog;
                    // A null dialog, or one that is already showing, is left alone.
                    if (dialog != null && !dialog.isShowing()) {
                        replaceDialog.dialog.show();
                    }
                } else if (arg0 == SongMenuId.MENU_ID_SET_ALIAS.ordinal()) {
                    if (fragment.getActivity() != null) {
                        FragmentActivity currentActivity = fragment.getActivity();
                        SongFragmentTask callback = new SongFragmentTask(fragment, 2);
                        AliasDialog aliasDialog = new AliasDialog(currentActivity, song, callback);
                        // Nothing is shown while the activity is finishing.
                        if (!fragment.getActivity().isFinishing()) {
                            Dialog dialog = (Dialog) aliasDialog.dialog;
                            if (dialog != null && !dialog.isShowing()) {
                                ((Dialog) aliasDialog.dialog).show();
                            }
                        }
                    }
                } else if (arg0 == SongMenuId.MENU_ID_DELETE.ordinal()) {
                    // Both delete items use the same dialog and differ only in the last argument:
                    // "" for MP3 and "playlist" here.
                    SongDialogs.showDeleteDialog(activity, fragment.playlist, song, song.index, "playlist");
                }
                return;
            }
            default:
                PageNavigator.openPage(
                        (Context) contextArg,
                        (String) dataArg,
                        "djPage",
                        null
                );
        }
    }

    @Override
    public void a(com.elvovia.ad.internal.context.i arg0) {
        // Kinds 15, 16 and 17 use the native, interstitial and banner callbacks. Any other kind
        // treats dataArg as a reward callback.
        switch (kind) {
            case 15:
                ((AdLoader)contextArg).a(
                    (AdLoader.LoadNativeAdCallback)dataArg,
                    arg0
                );
                return;
            case 16:
                ((AdLoader)contextArg).a(
                    (AdLoader.LoadInterstitialAdCallback)dataArg,
                    arg0
                );
                return;
            case 17:
                ((AdLoader)contextArg).a(
                    (AdLoader.LoadBannerAdCallback)dataArg,
                    arg0
                );
                return;
            default:
                ((AdLoader)contextArg).a(
                    (AdLoader.LoadRewardAdCallback)dataArg,
                    arg0
                );
        }
    }

    /**
     * Forwards the task handler, the model and the downloaded file, in that order.
     */
    @Override
    public void onComplete(File arg0) {
        ((ModelManager.TaskHandler.Companion) null).b(
                (ModelManager.TaskHandler) contextArg,
                (Model) dataArg,
                arg0
        );
    }

    /**
     * contextArg must be the fetched settings and dataArg a String.
     */
    @Override
    public void onShake() {
        CodelessManager.b(
                (FetchedAppSettings) contextArg,
                (String) dataArg
        );
    }
}
