/*
 * Routes many callback interfaces through one class whose integer kind, fixed at construction,
 * picks what each method does with two stored objects. The constructor stores kind, a context
 * object and a data object. Each interface method casts those two to the types its kind expects
 * and forwards them, together with the call's own arguments, to a library method. The areas
 * covered are media3 and ExoPlayer analytics listener events, track info building, event-store
 * deletes and drop counts, ad load results, and a shake trigger. A kind paired with the wrong
 * arguments fails with ClassCastException only when the method runs, not at construction.
 */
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

/**
 * Library-internal kinds that R8 merged into MultiDispatchCallback (media3's and ExoPlayer's analytics listener
 * events and track info factories, the ad SDK's load callbacks, the transport event store's clean-up, Facebook's model
 * download and codeless shake callbacks). Moved here unchanged when MultiDispatchCallback came into the build; only the
 * class name follows. Nothing in the app constructs these kinds. This class is not part of the build.
 */
public final class MultiDispatchCallbackInternals implements ListenerSet.IterationFinishedEvent,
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
     * Nothing is checked here. The kind and the two objects are only cast later by whichever
     * method is called, so they must already match each other.
     */
    public MultiDispatchCallbackInternals(int kind, Object context, Object data) {
        this.kind = kind;
        contextArg = context;
        dataArg = data;
    }

    /**
     * The kinds handled are 1 to 10 and 21 to 28 in invoke, 11 in d, 19 in execute, and 15 to 17
     * in a. Any other value falls into the default branch of whichever method is called.
     */
    public final int kind;
    public final Object contextArg;
    public final Object dataArg;

    @Override
    public void invoke(Object arg0) {
        // arg0 is the listener being notified. For the media3 kinds, contextArg holds the event
        // time and dataArg the payload. Kinds 2, 3, 4, 6 and 8 call a no-argument listener method
        // and ignore both stored objects.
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
            // Kind 9 makes two calls on the same listener in order: first onVideoSizeChanged with
            // the stored event time and size, then l().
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
            // Kinds 21 to 28 go to static methods on ExoPlayer's collector, with the listener
            // passed last instead of being the receiver.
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
            // Every kind without its own case lands here, for example 24 or 0. Its dataArg is then
            // cast to a CueGroup.
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.N(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime)contextArg,
                        (com.google.android.exoplayer2.text.CueGroup)dataArg,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener)arg0);
        }
    }

    /**
     * This media3 iteration-finished callback needs contextArg to be the collector and dataArg the
     * player. The flag set is wrapped together with the collector's g field into an Events object
     * for onEvents.
     */
    @Override
    public void c(Object arg0, FlagSet arg1) {
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) contextArg;
        ((AnalyticsListener) arg0).onEvents(
                (Player) dataArg,
                new AnalyticsListener.Events(arg1, collector.g)
        );
    }

    /**
     * This is the ExoPlayer counterpart of c. The collector, player, listener and flags are all
     * handed to the static h0 in that order.
     */
    @Override
    public void invoke(Object arg0, com.google.android.exoplayer2.util.FlagSet arg1) {
        com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.h0(
                (com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) contextArg,
                (com.google.android.exoplayer2.Player) dataArg,
                (com.google.android.exoplayer2.analytics.AnalyticsListener) arg0,
                arg1
        );
    }

    /**
     * Kind 11 passes the parameters and an int[] from dataArg to j. Every other kind passes a
     * String from dataArg to l, with the group index and group placed first.
     */
    @Override
    public TrackInfoList d(int arg0, TrackGroup arg1, int[] arg2) {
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

    /**
     * Kind 19 deletes a batch of stored events by id, and every other kind records dropped-event
     * counts; both return null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 19: {
                EventCleaner cleaner = (EventCleaner) contextArg;
                Iterable ids = (Iterable) dataArg;
                EventStore store = (EventStore) cleaner.eventStore;
                // An empty id iterable compiles and runs no statement at all.
                if (ids.iterator().hasNext()) {
                    // EventStore.toIdList turns the ids into the text of the IN clause, and the
                    // statement is executed directly on the store's database.
                    String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids);
                    store.getDatabase().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                EventCleaner cleaner = (EventCleaner) contextArg;
                // dataArg maps a source string to an Integer count. For example, {"x": 3} leads to
                // recordDropped(3, INVALID_PAYLOD, "x") on the metrics store. A null count throws
                // NullPointerException at intValue.
                Map counts = (Map) dataArg;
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
    public void a(com.elvovia.ad.internal.context.i arg0) {
        // All four branches call the same overloaded AdLoader.a. The cast on dataArg decides at
        // compile time which overload runs: kind 15 native, 16 interstitial, 17 banner, and any
        // other kind reward.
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

    @Override
    public void onComplete(File arg0) {
        ((ModelManager.TaskHandler.Companion) null).b(
                (ModelManager.TaskHandler) contextArg,
                (Model) dataArg,
                arg0
        );
    }

    /**
     * contextArg must be the fetched settings and dataArg a String; both are passed straight to
     * CodelessManager.b.
     */
    @Override
    public void onShake() {
        CodelessManager.b(
                (FetchedAppSettings) contextArg,
                (String) dataArg
        );
    }
}
