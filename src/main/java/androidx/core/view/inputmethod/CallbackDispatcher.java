/*
 * Routes callbacks from many unrelated listener interfaces into one class: each instance holds an
 * integer type and a target object, and every interface method casts target to what it expects and
 * forwards the call. Methods shared by several callers (accept, apply, execute,
 * timeUsToTargetTime, onDefaultDisplayChanged, onError) branch on type to choose the behaviour.
 * Single-purpose methods ignore type and assume the constructor got the matching target. The
 * heaviest branch posts a gzip-compressed JSON body over HTTP and turns the reply into an
 * HttpResponse. Other branches run database work through EventDao transactions. A target of the
 * wrong class fails only when the method is called, with a ClassCastException.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.tl;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.elvovia.ad.AdLoader;
import com.elvovia.ad.FiveAdErrorCode;
import com.elvovia.ad.h;
import com.elvovia.ad.internal.layouter.e;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import unnamed.EventEncoder;
import unnamed.DaoAction;
import unnamed.Preconditions2;
import unnamed.CriticalSection;
import unnamed.MetadataEntry;
import unnamed.AnimatorHolder;
import unnamed.EventDao;
import unnamed.Listener;
import unnamed.ValueProducer;
import unnamed.SyncScheduler;
import unnamed.DialogUtils;
import unnamed.LogRequest;
import unnamed.Encoding;
import unnamed.ChainedQuery;
import unnamed.MetricsStore;
import unnamed.DaoCallback;
import unnamed.ConfigBundle;
import unnamed.ExecutorDeps;
import unnamed.LogResponse;
import unnamed.TrackInfoList;
import unnamed.PlaylistDao;
import unnamed.MultiTaskCallback;
import unnamed.EventCleaner;
import unnamed.TransportContextBase;
import unnamed.ResourceEntry;
import unnamed.Clock;
import unnamed.HttpResponse;

// Shared callback implementation; {@code type} selects which behaviour the multi-purpose methods run.
public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, Consumer, Function, FileDownloadTask.Callback, LoginClient.OnCompletedListener, h, com.elvovia.ad.internal.view.a, ValueProducer, CriticalSection, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory, com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand {
    /**
     * Chooses the branch in the switch-based methods; methods without a switch never read it, so
     * an instance used only through them can carry any value.
     */
    public final int type;
    /**
     * Holds the object each method casts and delegates to; its expected class depends on which
     * method is called and, for switching methods, on type.
     */
    public final Object target;

    @Override
    public final com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
        // Passes the target, cast to the RandomTrackSelection factory class, and the definition
        // straight to that factory's static a method, returning its selection unchanged.
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) this.target, definition);
    }

    public final RandomTrackSelection c(ExoTrackSelection.Definition definition) {
        ((RandomTrackSelection.Factory) this.target).getClass();
        new RandomTrackSelection(definition.a, definition.b, definition.c);
        throw null;
    }

    @Override
    public final TrackInfoList d(int i, TrackGroup trackGroup, int[] iArr) {
        // The target must be the selector Parameters; the renderer index, group and per-track
        // support array go unchanged to DefaultTrackSelector.k.
        return DefaultTrackSelector.k(i, trackGroup, (DefaultTrackSelector.Parameters) this.target, iArr);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The target must be a SpecialEffectsController.Operation; the null check below throws at
        // once instead of failing later inside a().
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.target;
        Preconditions2.checkNotNull(operation, "this$0");
        operation.a();
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean a(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        Bundle bundle2;
        View view = (View) this.target;
        // The extra step runs only on API 25 or later and only when bit 1 of the flags is set;
        // otherwise the caller's bundle is passed on as it is.
        if (Build.VERSION.SDK_INT < 25 || (i & 1) == 0) {
            bundle2 = bundle;
        } else {
            try {
                // If c() throws, the method returns false at once, so no content reaches the view.
                inputContentInfoCompat.a.c();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.a.a();
            // A new Bundle, empty or copied from the caller's, takes the extra, so the caller's
            // own bundle is never changed.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Wraps the content's description and the value from b() in a single-item ClipData,
        // passing 2 to the builder alongside it.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.a.getDescription(), new ClipData.Item(inputContentInfoCompat.a.b())), 2);
        builder.d(inputContentInfoCompat.a.d());
        builder.b(bundle2);
        // True only when ViewCompat.R returns null for the payload; any non-null return makes this
        // method report false.
        return ViewCompat.R(view, builder.a()) == null;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Type 8 hands the cue batch to the static SubtitleExtractor.e with the extractor as
        // target; every other type appends it to a ChainedQuery through addCues.
        switch (this.type) {
            case 8:
                SubtitleExtractor.e((SubtitleExtractor) this.target, (CuesWithTiming) obj);
                return;
            default:
                ((ChainedQuery) this.target).addCues((CuesWithTiming) obj);
                return;
        }
    }

    /**
     * Stores the branch selector and the delegate; no check ties the type to the target's class,
     * so a mismatch surfaces only when a method casts target.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void a(float f, float f2) {
        ((e) this.target).b(f, f2);
    }

    @Override
    public final boolean b(View view) {
        int i = BottomSheetDragHandleView.m;
        // Returns whatever a() on the target drag-handle view returns; the view argument is not
        // used.
        return ((BottomSheetDragHandleView) this.target).a();
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) this.target);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Wraps every branch so checked exceptions such as IOException, which apply cannot
        // declare, still reach the caller through sneakyThrow.
        try {
            switch (this.type) {
                case 10:
                    return b.C((Function) this.target, (tl) obj);
                case 18:
                    // Type 18 takes a ResourceEntry whose url, name and settings drive one POST
                    // request encoded with the target EventEncoder.
                    EventEncoder eventEncoder = (EventEncoder) this.target;
                    ResourceEntry resourceEntry = (ResourceEntry) obj;
                    eventEncoder.getClass();
                    URL url = resourceEntry.url;
                    if (Log.isLoggable(DialogUtils.getTag("CctTransportBackend"), 4)) {
                        String.format("Making request to: %s", url);
                    }
                    // The connect timeout is fixed at 30 000 ms while the read timeout comes from
                    // the encoder.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) resourceEntry.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(eventEncoder.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 comes back to
                    // the code below, which reports its Location to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = resourceEntry.name;
                    // The API key header is sent only when the entry's name is non-null; otherwise
                    // the request goes without it.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Writing the gzip-compressed body: connection failures map to 500, encoding and I/O failures to 400.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                AnimatorHolder animatorHolder = eventEncoder.dataEncoder;
                                LogRequest logRequest = resourceEntry.settings;
                                // Encodes the LogRequest through a BufferedWriter into the gzip
                                // stream; closing that stream below flushes and finishes the
                                // compressed body before the socket stream closes.
                                animatorHolder.encode(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), logRequest);
                            } catch (Throwable th5) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                                throw th5;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th7) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th8) {
                                    th7.addSuppressed(th8);
                                }
                            }
                            throw th7;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        Log.isLoggable(DialogUtils.getTag("CctTransportBackend"), 6);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        Log.isLoggable(DialogUtils.getTag("CctTransportBackend"), 6);
                        return new HttpResponse(400, null, 0L);
                    }
                    // Failures from here on, such as a broken connection while reading the status,
                    // are not mapped to a status code but rethrown through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer valueOf = Integer.valueOf(responseCode);
                    if (Log.isLoggable(DialogUtils.getTag("CctTransportBackend"), 4)) {
                        String.format("Status Code: %d", valueOf);
                    }
                    DialogUtils.logFormatted(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    DialogUtils.logFormatted(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // Example: a 307 with Location pointing elsewhere yields HttpResponse(307,
                    // that URL, 0); a 308 has no branch and takes the next path.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String headerField3 = httpURLConnection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(headerField3), 0L);
                    } else if (responseCode != 200) {
                        return new HttpResponse(responseCode, null, 0L);
                    } else {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // Only an exact "gzip" Content-Encoding header gets decompressed; a
                            // missing header or any other value reads the body as plain text.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                GZIPInputStream gZIPInputStream = new GZIPInputStream(inputStream);
                                try {
                                    // The parsed response supplies waitMillis, which becomes the
                                    // third HttpResponse field alongside the 200 code.
                                    long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis;
                                    gZIPInputStream.close();
                                    HttpResponse httpResponse = new HttpResponse(responseCode, null, waitMillis);
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    return httpResponse;
                                } catch (Throwable th) {
                                    try {
                                        gZIPInputStream.close();
                                    } catch (Throwable th2) {
                                        th.addSuppressed(th2);
                                    }
                                    throw th;
                                }
                            } else {
                                long waitMillis2 = LogResponse.parse(new BufferedReader(new InputStreamReader(inputStream))).waitMillis;
                                HttpResponse httpResponse2 = new HttpResponse(responseCode, null, waitMillis2);
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                return httpResponse2;
                            }
                        } catch (Throwable th3) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                    }
                default:
                    // Other types treat target as a map from id to a set of metadata entries and
                    // fill it from the cursor.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = EventDao.DEFAULT_ENCODING;
                    while (cursor.moveToNext()) {
                        // Column 0 is the grouping key and columns 1 and 2 build each entry; an id
                        // seen for the first time gets a fresh HashSet, so rows for one id end up
                        // in a single set.
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(id));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(id), set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    // Results live only in the map given as target, so an empty cursor leaves it
                    // unchanged and still returns null.
                    return null;
            }
        } catch (Throwable thrown) {
            // The generic cast inside sneakyThrow throws the original Throwable, so callers see
            // the real exception type, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object execute() {
        // Each branch expects target to be, or to hold, an EventDao, and does its database work
        // inside the DAO's inTransaction.
        switch (this.type) {
            case 19:
                EventDao eventDao = (EventDao) ((Listener) this.target);
                // Example: a clock time of 100 000 000 and a maxAgeMillis of 86 400 000 give a
                // cutoff of 13 600 000, which the callback receives together with the DAO and the
                // mode 1.
                long cutoff = ((Clock) eventDao.clock).getTime() - eventDao.config.maxAgeMillis;
                return Integer.valueOf(((Integer) eventDao.inTransaction(new DaoCallback(eventDao, cutoff, 1))).intValue());
            case 20:
                // Type 20 reads the DAO from the target's store field and runs DaoAction with mode
                // 0 in one transaction, returning nothing.
                EventDao eventDao1 = (EventDao) ((EventCleaner) this.target).store;
                eventDao1.getClass();
                eventDao1.inTransaction(new DaoAction(eventDao1, 0));
                return null;
            case 21:
                EventDao eventDao2 = (EventDao) ((MetricsStore) this.target);
                eventDao2.getClass();
                int i = ConfigBundle.NONE;
                // Type 21 runs the dropped-event count query with a fresh HashMap as accumulator
                // and returns the ConfigBundle the transaction builds.
                return (ConfigBundle) eventDao2.inTransaction(new MultiTaskCallback(eventDao2, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new HashMap(), new PlaylistDao(1), 4));
            default:
                Object obj = this.target;
                EventDao eventDao3 = (EventDao) ((ExecutorDeps) obj).store;
                eventDao3.getClass();
                // The default type loads an iterable of transport contexts in one transaction,
                // then hands each to the scheduler with 1 and false, outside that transaction.
                for (TransportContextBase transportContext : (Iterable<TransportContextBase>) eventDao3.inTransaction(new com.facebook.appevents.b(11))) {
                    ((SyncScheduler) ((ExecutorDeps) obj).scheduler).schedule(transportContext, 1, false);
                }
                return null;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        switch (this.type) {
            case 7:
                // Type 7 multiplies the time by the metadata's e field, divides by 1 000 000, and
                // passes the result to Util.j with bounds 0 and j minus one.
                FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) this.target;
                // Example: 2 000 000 µs with e of 44 100 gives 44 100 × 2 = 88 200 before Util.j
                // is applied.
                return Util.j((j * flacStreamMetadata.e) / 1000000, 0L, flacStreamMetadata.j - 1);
            default:
                // Other types delegate to getSampleNumber on the other library's
                // FlacStreamMetadata class.
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) this.target).getSampleNumber(j);
        }
    }

    @Override // androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        switch (this.type) {
            case 6:
                VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper) this.target;
                videoFrameReleaseHelper.getClass();
                // k gets the nanoseconds per refresh and l gets 80 percent of it; at 60 Hz, k is
                // 16 666 666 and l is 13 333 332 after integer division.
                if (display != null) {
                    videoFrameReleaseHelper.k = (long) (1.0E9d / display.getRefreshRate());
                    videoFrameReleaseHelper.l = (videoFrameReleaseHelper.k * 80) / 100;
                    return;
                }
                androidx.media3.common.util.Log.g("Unable to query display refresh rate");
                // With no display, both fields get the same constant and a warning is logged, so
                // nothing downstream sees a rate derived from a missing display.
                videoFrameReleaseHelper.k = -9223372036854775807L;
                videoFrameReleaseHelper.l = -9223372036854775807L;
                return;
            default:
                // Other types pass the display, null included, to the other library's static
                // VideoFrameReleaseHelper.a.
                com.google.android.exoplayer2.video.VideoFrameReleaseHelper.a((com.google.android.exoplayer2.video.VideoFrameReleaseHelper) this.target, display);
                return;
        }
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
    }

    @Override // com.facebook.login.LoginClient.OnCompletedListener
    public final void onCompleted(LoginClient.Result result) {
        // Forwards the login result, together with the target fragment, to the static
        // LoginFragment.x.
        LoginFragment.x((LoginFragment) this.target, result);
    }

    @Override // com.elvovia.ad.h
    public final void onError(FiveAdErrorCode fiveAdErrorCode) {
        // Types 13, 14 and 15 pick the native, interstitial and banner load callbacks; any other
        // type is treated as a reward callback, so a wrong type fails as a ClassCastException.
        switch (this.type) {
            case 13:
                ((AdLoader.LoadNativeAdCallback) this.target).onError(fiveAdErrorCode);
                return;
            case 14:
                ((AdLoader.LoadInterstitialAdCallback) this.target).onError(fiveAdErrorCode);
                return;
            case 15:
                ((AdLoader.LoadBannerAdCallback) this.target).onError(fiveAdErrorCode);
                return;
            default:
                ((AdLoader.LoadRewardAdCallback) this.target).onError(fiveAdErrorCode);
                return;
        }
    }

    // Rethrows checked exceptions from apply without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast does nothing and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
