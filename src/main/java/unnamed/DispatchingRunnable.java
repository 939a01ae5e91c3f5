/*
 * Packs one deferred action into a Runnable. caseId selects the action, and first and second carry
 * its two untyped operands, so run() casts them to the types that case expects and a mismatch
 * throws ClassCastException. Many cases only forward both operands to a single static or instance
 * method. Others complete a future or task with a call's result or exception, lazily set up shared
 * state, or run JavaScript in a web view. NamedThreadFactory2 builds case 10 around each task its
 * threads execute. There is no case 9, so 9, like any value above 28 or below 0, reaches the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.synelix.commonlib.init.ACPSWebView;
import com.synelix.mbid.loginsdk.PermissionsActivity;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;
import io.agora.framework.modules.consumers.IVideoConsumer;
import io.agora.framework.modules.producers.VideoProducer;
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding;
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment$renderContent$1$2;
import io.intercom.android.sdk.overlay.OverlayPresenter;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run() and must agree with the runtime types of first and second.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public DispatchingRunnable(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Backs case 8. Holding the set's monitor makes the null test and the add one step for other
     * code synchronized on the same set. While values is null, the provider itself is queued in
     * pendingProviders. Once values exists, provider.get() is called and its result is added.
     */
    private void addResult() {
        LazyValueSet valueSet = (LazyValueSet) this.first;
        Provider3 provider = (Provider3) this.second;
        synchronized (valueSet) {
            if (valueSet.values == null) {
                valueSet.pendingProviders.add(provider);
            } else {
                valueSet.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                // Cases 0 to 5 only cast both operands and forward them to a static method of the
                // named class, where the work happens.
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 1:
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (NetworkTypeObserver.Listener) this.second);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 3:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.first, (VideoSize) this.second);
                return;
            case 4:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            case 5:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 6:
                // str fills the placeholder of the use-format message.
                String str = (String) this.second;
                com.google.android.material.datepicker.c watcher = (com.google.android.material.datepicker.c) this.first;
                TextInputLayout textInputLayout = watcher.b;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(Strings.mtrl_picker_invalid_format);
                String useFormat = context.getString(Strings.mtrl_picker_invalid_format_use);
                String exampleFormat = context.getString(Strings.mtrl_picker_invalid_format_example);
                // Today's date, formatted by watcher.c, fills the example line, so the example
                // shows the day the error is raised.
                Date date = new Date(CalendarUtils.getTodayCalendar().getTimeInMillis());
                // The error has three lines: the invalid-format message, the use-format message
                // and the example. Spaces in both inserted texts become no-break spaces (U+00A0),
                // so a line cannot wrap inside them; for instance, "dd mm yyyy" keeps its two gaps
                // unbreakable.
                textInputLayout.setError(invalidFormat + "\n" + String.format(useFormat, str.replace(' ', '\u00a0')) + "\n" + String.format(exampleFormat, new Object[]{watcher.c.format(date).replace(' ', '\u00a0')}));
                // The same object is then used as a RangeDateTextWatcher. The error is read back
                // from its inputLayout into errorHolder, and listener.onChanged() is called so
                // listeners see the new error.
                RangeDateTextWatcher textWatcher = (RangeDateTextWatcher) watcher;
                CharSequence error = textWatcher.inputLayout.getError();
                textWatcher.errorHolder.error = error;
                textWatcher.listener.onChanged();
                return;
            case 7:
                LazySupplier lazySupplier = (LazySupplier) this.first;
                Provider3 provider3 = (Provider3) this.second;
                // Only a call made while value still holds the UNSET sentinel installs provider3.
                // A later call finds a different value and throws IllegalStateException.
                if (lazySupplier.value == LazySupplier.UNSET) {
                    DeferredHandler handler;
                    // The initializer is taken and cleared, and the value stored, under the lock.
                    // The handler then runs after the lock is released, so it does not execute
                    // while holding the supplier's monitor.
                    synchronized (lazySupplier) {
                        handler = lazySupplier.initializer;
                        lazySupplier.initializer = null;
                        lazySupplier.value = provider3;
                    }
                    handler.handle(provider3);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 8:
                addResult();
                return;
            // Body of each thread made by NamedThreadFactory2. Process.setThreadPriority and
            // StrictMode.setThreadPolicy act on the calling thread, so they run here, on the new
            // thread, before the task. A null policy leaves the thread's policy unchanged.
            case 10:
                NamedThreadFactory2 namedThreadFactory2 = (NamedThreadFactory2) this.first;
                Runnable runnable = (Runnable) this.second;
                android.os.Process.setThreadPriority(namedThreadFactory2.priority);
                StrictMode.ThreadPolicy threadPolicy = namedThreadFactory2.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 11:
                Callable callable = (Callable) this.first;
                ProtoHelper protoHelper = (ProtoHelper) this.second;
                // Completes the future with the call's return value, or with the Exception it
                // throws. An Error is not caught, and this code then leaves the future
                // uncompleted.
                try {
                    Object result = callable.call();
                    ((ScheduledResolvableFuture) protoHelper.future).set(result);
                    return;
                } catch (Exception e) {
                    ((ScheduledResolvableFuture) protoHelper.future).setException(e);
                    return;
                }
            case 12:
                RateLimiter rateLimiter = (RateLimiter) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                rateLimiter.getClass();
                try {
                    // An upload is requested only when the transport is a DefaultEventTransport:
                    // its delivery context, passed through withPriority(HIGHEST), is handed to the
                    // uploader with 1 as the second argument. For any other transport nothing is
                    // uploaded.
                    EventTransport transport = rateLimiter.transport;
                    EventPriority priority = EventPriority.HIGHEST;
                    if (transport instanceof DefaultEventTransport) {
                        DeliveryContext deliveryContext = ((DefaultEventTransport) transport).deliveryContext.withPriority(priority);
                        EventRuntime.getInstance().uploader.upload(deliveryContext, 1);
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (SQLException e) {
                }
                // The latch is counted down after the attempt, also when an SQLException was
                // swallowed or the transport was another type, so a thread waiting on it is
                // released either way.
                countDownLatch.countDown();
                return;
            case 13:
                MessageIntentHandler intentHandler = (MessageIntentHandler) this.first;
                Intent intent = (Intent) this.second;
                // The getClass() calls in this and later cases only make a null operand throw
                // NullPointerException. Here the handler instance is otherwise unused, since
                // handleIntent is static.
                intentHandler.getClass();
                MessageIntentHandler.handleIntent(intent);
                return;
            case 14:
                // Cases 14 and 15 run a call and complete the TaskCompletionSource with its
                // result, or with the Exception it throws, so listeners on the task see either
                // outcome.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                ProtoHelper messagingHelper = FirebaseMessaging.l;
                firebaseMessaging.getClass();
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 15:
                ResultProvider resultProvider = (ResultProvider) this.first;
                TaskCompletionSource resultSource = (TaskCompletionSource) this.second;
                resultProvider.getClass();
                try {
                    resultSource.setResult(resultProvider.compute());
                    return;
                } catch (Exception e) {
                    resultSource.setException(e);
                    return;
                }
            case 16:
                SharedPrefsStore sharedPrefsStore = (SharedPrefsStore) this.first;
                Context prefsContext = (Context) this.second;
                // Preferences are opened at most once. A store that already has prefs, or a null
                // context, is left unchanged. Mode 0 is Context.MODE_PRIVATE.
                if (sharedPrefsStore.prefs == null && prefsContext != null) {
                    sharedPrefsStore.prefs = prefsContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 17:
                AppStartTrace appStartTrace = (AppStartTrace) this.first;
                ConfigMessageBuilder configMessageBuilder = (ConfigMessageBuilder) this.second;
                Timer timer = AppStartTrace.y;
                appStartTrace.getClass();
                // The builder's h() result is cast to ConfigProto and passed to c.c together with
                // AppState.FOREGROUND_BACKGROUND.
                appStartTrace.c.c((ConfigProto) configMessageBuilder.h(), AppState.FOREGROUND_BACKGROUND);
                return;
            case 18:
                MetricTransport metricTransport = (MetricTransport) this.first;
                FeedEntry feedEntry = (FeedEntry) this.second;
                AndroidLogger androidLogger = MetricTransport.logger;
                metricTransport.getClass();
                metricTransport.send(feedEntry.header, feedEntry.body);
                return;
            case 19:
                JSONObject jSONObject = (JSONObject) this.first;
                ACPSWebView infoWebView = (ACPSWebView) this.second;
                int webViewFlags = ACPSWebView.DEFAULT_FLAGS;
                Preconditions2.checkNotNullParameter(jSONObject, "$info");
                Preconditions2.checkNotNullParameter(infoWebView, "this$0");
                try {
                    // marketUrl is URL-encoded as UTF-8 and written back into the caller's object
                    // before the object is serialized: "a b&c" becomes "a+b%26c".
                    if (jSONObject.optString("marketUrl") != null) {
                        String encode = URLEncoder.encode(jSONObject.optString("marketUrl"), StandardCharsets.UTF_8.toString());
                        jSONObject.put("marketUrl", encode);
                    }
                    Preconditions2.describe(jSONObject, "updateIAAInfo info:");
                    // The object's JSON text becomes the argument of updateIAAInfo in the page.
                    // Any exception is printed and dropped, so nothing reaches the caller.
                    infoWebView.loadUrl("javascript:updateIAAInfo(" + jSONObject + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 20:
                ACPSWebView triggerWebView = (ACPSWebView) this.first;
                String key = (String) this.second;
                int defaultFlags = ACPSWebView.DEFAULT_FLAGS;
                Preconditions2.checkNotNullParameter(triggerWebView, "this$0");
                Preconditions2.checkNotNullParameter(key, "$key");
                try {
                    // The key is quoted as a JavaScript string literal so it cannot break out of the call.
                    triggerWebView.loadUrl("javascript:countByTrigger(" + JSONObject.quote(key) + ")");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 21:
                int[] grantResults = (int[]) this.first;
                PermissionsActivity permissionsActivity = (PermissionsActivity) this.second;
                String activityTag = PermissionsActivity.TAG;
                Preconditions2.checkNotNullParameter(grantResults, "$grantResults");
                Preconditions2.checkNotNullParameter(permissionsActivity, "this$0");
                // An empty grantResults is detected before index 0 is read, so it cannot raise
                // ArrayIndexOutOfBoundsException.
                boolean hasResults = !(grantResults.length == 0);
                if (hasResults) {
                    int firstResult = grantResults[0];
                }
                UiAndTextHelpers.checkValue(PermissionsActivity.handlers.get(permissionsActivity.permissionRequestType));
                throw new RuntimeException("Missing handler for permissionRequestType: " + permissionsActivity.permissionRequestType);
            case 22:
                // Cases 22 to 26 cast both operands and forward them to a static method of the
                // named class.
                VideoChannel.a((VideoChannel) this.first, (IVideoConsumer) this.second);
                return;
            case 23:
                VideoProducer.a((VideoProducer) this.first, (VideoCaptureFrame) this.second);
                return;
            case 24:
                ArticleFragment$renderContent$1$2.a((IntercomFragmentHelpCenterArticleBinding) this.first, (ArticleFragment$renderContent$1$2) this.second);
                return;
            case 25:
                OverlayPresenter.a((OverlayPresenter) this.first, (View) this.second);
                return;
            case 26:
                OverlayPresenter.f((OverlayPresenter) this.first, (ViewGroup) this.second);
                return;
            // Case 27, case 28 and the default each call a method on the first operand with a
            // value from the second. Case 28 passes getShutdownTimeoutMillis() read through
            // sentryClient's a field, and the default passes getFlushTimeoutMillis().
            case 27:
                ((io.sentry.l) this.first).f((io.sentry.r0) this.second);
                return;
            case 28:
                io.sentry.z sentryClient = (io.sentry.z) this.first;
                ((io.sentry.o0) this.second).s(sentryClient.a.getShutdownTimeoutMillis());
                return;
            default:
                ((io.sentry.g0) this.first).h(((io.sentry.r3) this.second).getFlushTimeoutMillis());
                return;
        }
    }
}
