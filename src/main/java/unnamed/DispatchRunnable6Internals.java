/*
 * Holds a type code and up to three untyped operands, and run() switches on the code, casts the
 * operands to the types that case expects and passes them to one call or a short sequence of
 * calls. A caller chooses the work by type and must supply operands in the order and types that
 * case reads, because nothing is checked before run(). Most cases are a single forwarding call,
 * while cases 15, 16, 18 to 20 and 24 add their own steps. Type codes with no case, such as 22 or
 * 23, fall out of the switch and do nothing. Anything thrown inside the switch, checked or not,
 * leaves run() as the same throwable through rethrow.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.room.QueryInterceptorDatabase;

import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.elvovia.ad.AdLoader;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.skydoves.balloon.radius.RadiusLayout;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.BannerType;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into DispatchRunnable6 (ExoPlayer event dispatch, Room query
 * interceptor, AppLovin, Bolts, Facebook login handlers, ad SDK signal collection, Firebase task, messaging
 * and Performance transport steps, Remote Config listeners, the Balloon tooltip arrow layout and an overlay
 * presenter step). Moved here unchanged when DispatchRunnable6 was split by role; only the constructor name
 * follows the new class name. This class is not part of the build.
 */
public final class DispatchRunnable6Internals implements Runnable {
    /**
     * The three operands are set once by the constructor, and their meaning depends only on type.
     * A value of the wrong class is found only when run() casts it, as a ClassCastException, and
     * cases that need fewer operands simply ignore the rest.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch of run(); a value with no matching case makes run() return without doing
     * anything.
     */
    public final int type;

    /**
     * Stores the arguments exactly as given and checks nothing, so a bad type and operand pairing
     * shows up only when run() executes.
     */
    public DispatchRunnable6Internals(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The whole switch sits inside this try so that any Throwable, including checked
        // exceptions, is handed to rethrow and thrown again unchanged rather than wrapped.
        try {
            switch (this.type) {
                // Operands: first is the dispatcher, second the format, third the decoder reuse
                // evaluation.
                case 0:
                    AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                    Format format = (Format) this.second;
                    DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.third;
                    // Fails fast with NullPointerException when the dispatcher is null.
                    eventDispatcher.getClass();
                    int utilValue = Util.a;
                    AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                    // f() is always called on the listener before e(format, evaluation).
                    audioRendererEventListener.f();
                    audioRendererEventListener.e(format, decoderReuseEvaluation);
                    return;
                case 1:
                    DrmSessionEventListener.EventDispatcher eventDispatcher2 = (DrmSessionEventListener.EventDispatcher) this.first;
                    DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.second;
                    Exception exc = (Exception) this.third;
                    // The dispatcher in first contributes two of its fields as the leading
                    // arguments, and the exception in third comes last; the listener itself comes
                    // from second, not from the dispatcher.
                    drmSessionEventListener.w(eventDispatcher2.a, eventDispatcher2.b, exc);
                    return;
                case 2:
                    MediaSourceEventListener.EventDispatcher eventDispatcher3 = (MediaSourceEventListener.EventDispatcher) this.first;
                    MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.second;
                    MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                    // Same shape as case 1, with the media load data from third as the last
                    // argument.
                    mediaSourceEventListener.D(eventDispatcher3.a, eventDispatcher3.b, mediaLoadData);
                    return;
                case 3:
                    QueryInterceptorDatabase queryInterceptorDatabase = (QueryInterceptorDatabase) this.first;
                    // Only first is used here; second and third are ignored.
                    queryInterceptorDatabase.d.a();
                    return;
                case 4:
                    // The two strings are forwarded unchanged in operand order.
                    com.applovin.impl.adview.a.m((com.applovin.impl.adview.a) this.first, (String) this.second, (String) this.third);
                    return;
                case 5:
                    com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.first, (com.applovin.impl.sdk.network.d) this.second, (AppLovinPostbackListener) this.third);
                    return;
                case 6:
                    // Forwards the cancellation token, completion source and callable to a static
                    // method in that order.
                    Task.Companion.f((CancellationToken) this.first, (TaskCompletionSource) this.second, (Callable) this.third);
                    return;
                case 7:
                    // Cases 7 and 8 share one shape: a handler, its login request and a bundle,
                    // passed to a static method on the handler's class.
                    CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) this.first, (LoginClient.Request) this.second, (Bundle) this.third);
                    return;
                case 8:
                    NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) this.first, (LoginClient.Request) this.second, (Bundle) this.third);
                    return;
                case 9:
                    ((AdLoader) this.first).b((com.elvovia.ad.internal.context.q) this.second, (AdLoader.CollectSignalCallback) this.third);
                    return;
                // Reads first as the selector and passes second and third to it; neither is cast
                // beyond the named types.
                case 10:
                    ((com.elvovia.ad.internal.adselector.a) this.first).b((com.elvovia.ad.internal.s) this.second, (com.elvovia.ad.internal.adselector.c) this.third);
                    return;
                case 11:
                    // Cases 11 to 14 repeat the pattern of cases 0 to 2 for the exoplayer2
                    // classes, each as one static call that takes the dispatcher as its first
                    // argument.
                    com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.e((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.first, (com.google.android.exoplayer2.Format) this.second, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.third);
                    return;
                case 12:
                    com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.first, (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.second, (Exception) this.third);
                    return;
                case 13:
                    com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher.d((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.first, (com.google.android.exoplayer2.source.MediaSourceEventListener) this.second, (com.google.android.exoplayer2.source.MediaLoadData) this.third);
                    return;
                case 14:
                    VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.first, (com.google.android.exoplayer2.Format) this.second, (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.third);
                    return;
                case 15:
                    // Operands: first is the work to run, second the executor for the
                    // continuation, third the source that receives the outcome.
                    Callable callable = (Callable) this.first;
                    Executor executor = (Executor) this.second;
                    com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.third;
                    ExecutorService executorService = TaskRunner.executor;
                    // A failure in call() or in the cast to a Task is delivered to the completion
                    // source instead of escaping run(). Otherwise the task's outcome is forwarded
                    // once it completes on the given executor.
                    try {
                        ((com.google.android.gms.tasks.Task) callable.call()).continueWith(executor, new TaskForwarder(1, taskCompletionSource));
                        return;
                    } catch (Exception e) {
                        // Because the exception is caught and stored here, run() returns normally
                        // and the outer rethrow is never reached for this failure.
                        taskCompletionSource.setException(e);
                        return;
                    }
                case 16:
                    // Operands: the service, the intent to handle and the completion source to
                    // release.
                    EnhancedIntentService enhancedIntentService = (EnhancedIntentService) this.first;
                    Intent intent = (Intent) this.second;
                    com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) this.third;
                    int serviceState = EnhancedIntentService.h;
                    enhancedIntentService.getClass();
                    // The finally block completes the source with null even when handling the
                    // intent throws. Anything waiting on it is always released, and the exception
                    // still propagates afterwards.
                    try {
                        enhancedIntentService.c(intent);
                        return;
                    } finally {
                        taskCompletionSource2.setResult(null);
                    }
                case 17:
                    // Forwards the session manager, context and performance session to a static
                    // method in operand order.
                    SessionManager.b((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
                    return;
                case 18:
                    // Operands: the transport, the value to set on the message, and a body that
                    // goes to send alongside the builder.
                    MetricTransport metricTransport = (MetricTransport) this.first;
                    ConfigProto configProto = (ConfigProto) this.second;
                    FeedEntryBody feedEntryBody = (FeedEntryBody) this.third;
                    AndroidLogger androidLogger = MetricTransport.logger;
                    metricTransport.getClass();
                    ConfigMessageWrapper messageBuilder = ConfigMessage.newBuilder();
                    // copyOnWrite is called before writing into instance. Types 18, 19 and 20
                    // differ only in which field is set before sending.
                    messageBuilder.copyOnWrite();
                    ConfigMessage.setConfigProto((ConfigMessage) messageBuilder.instance, configProto);
                    // The builder, not a built message, is passed to send together with the body
                    // from third.
                    metricTransport.send(messageBuilder, feedEntryBody);
                    return;
                case 19:
                    MetricTransport metricTransport2 = (MetricTransport) this.first;
                    NetworkMetric networkMetric = (NetworkMetric) this.second;
                    FeedEntryBody feedEntryBody2 = (FeedEntryBody) this.third;
                    AndroidLogger androidLogger2 = MetricTransport.logger;
                    metricTransport2.getClass();
                    ConfigMessageWrapper messageBuilder2 = ConfigMessage.newBuilder();
                    messageBuilder2.copyOnWrite();
                    ConfigMessage.setNetworkMetric((ConfigMessage) messageBuilder2.instance, networkMetric);
                    metricTransport2.send(messageBuilder2, feedEntryBody2);
                    return;
                case 20:
                    MetricTransport metricTransport3 = (MetricTransport) this.first;
                    UsageMetric usageMetric = (UsageMetric) this.second;
                    FeedEntryBody feedEntryBody3 = (FeedEntryBody) this.third;
                    AndroidLogger androidLogger3 = MetricTransport.logger;
                    metricTransport3.getClass();
                    ConfigMessageWrapper messageBuilder3 = ConfigMessage.newBuilder();
                    messageBuilder3.copyOnWrite();
                    ConfigMessage.setUsageMetric((ConfigMessage) messageBuilder3.instance, usageMetric);
                    metricTransport3.send(messageBuilder3, feedEntryBody3);
                    return;
                case 21:
                    Pattern valuePattern = ConfigValueParser.valuePattern;
                    ((BiConsumer) this.first).accept((String) this.second, (ConfigFetchResult) this.third);
                    return;
                case 24:
                    // Operands: first is the popup, second the anchor view it points at, third the
                    // arrow image view to place.
                    TooltipPopup popup = (TooltipPopup) this.first;
                    final View anchor = (View) this.second;
                    AppCompatImageView arrow = (AppCompatImageView) this.third;
                    SongEditDialog songEditDialog = popup.binding;
                    PlayerMenuListener playerMenuListener = popup.onboardingListener;
                    // With no onboarding listener the preference write is skipped and positioning
                    // still runs.
                    if (playerMenuListener != null) {
                        // The onboarding flag is stored as soon as the tooltip is positioned,
                        // before the arrow is placed.
                        PreferenceCache.putBoolean(playerMenuListener.service, "showalarmclockonboarding", true);
                    }
                    final TooltipConfig config = popup.config;
                    // Unless the arrow is fixed, a TOP arrow whose popup top lies above the
                    // anchor's visible bottom flips to BOTTOM. A BOTTOM arrow whose popup top lies
                    // below the anchor's top flips to TOP. The popup is then re-laid out for the
                    // new side.
                    if (config.arrowPositionRules != AlignMode.ALIGN_FIXED) {
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);
                        int[] location = new int[]{0, 0};
                        // location[1] becomes the popup content's top on screen, compared below
                        // against the anchor's visible rectangle. For example, a TOP arrow with
                        // the popup top at 300 and the anchor's visible bottom at 400 flips to
                        // BOTTOM, since 300 is below 400.
                        popup.popupWindow.getContentView().getLocationOnScreen(location);
                        Side side = config.arrowOrientation;
                        Side topSide = Side.TOP;
                        // Only TOP and BOTTOM can flip; START, END, LEFT and RIGHT keep their side
                        // here whatever the positions are.
                        if (side == topSide && location[1] < rect.bottom) {
                            config.arrowOrientation = Side.BOTTOM;
                        } else if (side == Side.BOTTOM && location[1] > rect.top) {
                            config.arrowOrientation = topSide;
                        }
                        // This re-layout runs whenever the rules are not fixed, even when neither
                        // flip condition matched.
                        popup.applyOrientation();
                    }
                    // Horizontal sides are mirrored for right-to-left layouts
                    Side arrowSide = config.arrowOrientation;
                    // The mirrored side is kept local, so config.arrowOrientation keeps the
                    // unmirrored value.
                    if (config.isRtl) {
                        // For example, LEFT in a right-to-left layout becomes END and is then
                        // placed on the right; TOP and BOTTOM pass through the default branch
                        // unchanged.
                        switch (arrowSide) {
                            case START:
                            case LEFT:
                                arrowSide = Side.END;
                                break;
                            case END:
                            case RIGHT:
                                arrowSide = Side.START;
                                break;
                            default:
                                break;
                        }
                    }
                    // Vertical sides take x from getArrowX and y from the body's top or bottom
                    // edge, horizontal sides take y from getArrowY and x from its left or right
                    // edge. The body is the doneButton view cast to RadiusLayout, so that cast
                    // must hold for every side except the default.
                    switch (arrowSide) {
                        case BOTTOM:
                            // A rotation of 180 points the arrow down. Its y is the body's bottom
                            // less one, so a body at y 100 with height 200 puts the arrow at 299.
                            arrow.setRotation(180.0f);
                            arrow.setX((float) popup.getArrowX(anchor));
                            // The 1px offsets here and below overlap the arrow with the popup
                            // body's edge by one pixel.
                            arrow.setY((((RadiusLayout) songEditDialog.doneButton).getY() + ((float) ((RadiusLayout) songEditDialog.doneButton).getHeight())) - 1.0f);
                            ViewCompat.h0(arrow, 0.0f);
                            break;
                        case TOP:
                            arrow.setRotation(0.0f);
                            arrow.setX((float) popup.getArrowX(anchor));
                            // With the body at y 100 and arrowSize 24, the arrow sits at 100 minus
                            // 24 plus 1, which is 77, just above the body.
                            arrow.setY((((RadiusLayout) songEditDialog.doneButton).getY() - ((float) config.arrowSize)) + 1.0f);
                            break;
                        case START:
                        case LEFT:
                            arrow.setRotation(-90.0f);
                            // With the body at x 40 and arrowSize 24, the arrow's x is 40 minus 24
                            // plus 1, which is 17.
                            arrow.setX((((RadiusLayout) songEditDialog.doneButton).getX() - ((float) config.arrowSize)) + 1.0f);
                            arrow.setY((float) popup.getArrowY(anchor));
                            break;
                        case END:
                        case RIGHT:
                            arrow.setRotation(90.0f);
                            // With the body at x 40 and width 300, the arrow's x is 40 plus 300
                            // minus 1, which is 339.
                            arrow.setX((((RadiusLayout) songEditDialog.doneButton).getX() + ((float) ((RadiusLayout) songEditDialog.doneButton).getWidth())) - 1.0f);
                            arrow.setY((float) popup.getArrowY(anchor));
                            break;
                        default:
                            break;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    arrow.setVisibility(config.arrowVisible ? 0 : 8);
                    // Visibility is applied after every branch, including the default one, so an
                    // arrow that has not been moved can still be shown.
                    return;
                case 25:
                    // Forwards the presenter, the parent view group and the Integer to a static
                    // method in operand order.
                    OverlayPresenter.e((OverlayPresenter) this.first, (ViewGroup) this.second, (Integer) this.third);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only tells the compiler that this branch ends.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is. T is
     * inferred as RuntimeException at the call site, which lets a checked exception leave run()
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
