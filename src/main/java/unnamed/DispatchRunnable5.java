/*
 * Packs a branch number and two untyped objects into one Runnable, so many different deferred
 * calls can share one class. run() casts target and argument to the types its branch expects,
 * forwards them to a single SDK method, then returns. Kinds 0 to 28 each have their own branch,
 * and every other value, negatives included, falls to the job-finishing default. The stored
 * objects must match the casts of their branch, otherwise run throws ClassCastException when it
 * executes rather than when it is queued.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.aam.MetadataViewObserver;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.elvovia.ad.AdLoader;
import com.elvovia.ad.internal.C;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run and never changes after construction.
     */
    public final int kind;
    /**
     * Usually the receiver or the first parameter of the forwarded call, though cases 19 and 21
     * pass it second.
     */
    public final Object target;
    public final Object argument;

    /**
     * The parameter order differs from the other constructor: the String goes to argument and the
     * trailing int to kind.
     */
    public DispatchRunnable5(String str, Object obj, int i) {
        this.kind = i;
        this.argument = str;
        this.target = obj;
    }

    /**
     * Kind comes first here, and target and argument keep their parameter order.
     */
    public DispatchRunnable5(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;

        switch (kind) {
            case 0:
                com.applovin.impl.sdk.i.d((com.applovin.impl.sdk.i) target, (String) argument);
                return;

            case 1:
                com.applovin.impl.sdk.j.i((com.applovin.impl.sdk.j) target, (AppLovinSdkInitializationConfiguration) argument);
                return;

            case 2:
                com.applovin.impl.sdk.k.b((com.applovin.impl.sdk.k) target, (AppLovinBidTokenCollectionListener) argument);
                return;

            case 3:
                com.applovin.impl.sdk.m.b((com.applovin.impl.sdk.m) target, (Long) argument);
                return;

            case 4:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) target, (AppLovinNativeAdImpl) argument);
                return;

            case 5:
                com.applovin.impl.sdk.q.e((com.applovin.impl.sdk.q) target, (List) argument);
                return;

            case 6:
                com.applovin.impl.sdk.q.c((com.applovin.impl.sdk.q) target, (String) argument);
                return;

            case 7:
                com.applovin.impl.sdk.q.a((com.applovin.impl.sdk.q) target, (GetTopicsRequest) argument);
                return;

            case 8:
                ImageViewUtils.c((ImageView) target, (Bitmap) argument);
                return;

            case 9:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;

            case 10:
                AccessTokenManager.a(
                        (AccessTokenManager) target,
                        (AccessToken.AccessTokenRefreshCallback) argument
                );
                return;

            case 11:
                // Target holds an ArrayList here, not an SDK object.
                GraphRequest.Companion.b(
                        (ArrayList) target,
                        (GraphRequestBatch) argument
                );
                return;

            case 12:
                ProgressOutputStream.a(
                        (GraphRequestBatch.Callback) target,
                        (ProgressOutputStream) argument
                );
                return;

            case 13:
                // Cases 13 and 14 take the same AccessTokenAppIdPair target but differ in
                // argument: a SessionEventsState goes to f, a single AppEvent to c.
                AppEventQueue.f(
                        (AccessTokenAppIdPair) target,
                        (SessionEventsState) argument
                );
                return;

            case 14:
                AppEventQueue.c(
                        (AccessTokenAppIdPair) target,
                        (AppEvent) argument
                );
                return;

            case 15:
                // Target must be a Context and argument the logger instance.
                AppEventsLoggerImpl.Companion.b((Context) target, (AppEventsLoggerImpl) argument);
                return;

            case 16:
                MetadataViewObserver.a((View) target, (MetadataViewObserver) argument);
                return;

            case 17:
                // Both values are plain data here: a Bundle target and a String argument.
                CodelessLoggingEventListener.a(
                        (Bundle) target,
                        (String) argument
                );
                return;

            case 18:
                // Cases 18 and 19 both involve ViewIndexer: 18 hands it a TimerTask, and 19 passes
                // the String argument first and the indexer second.
                ViewIndexer.b((ViewIndexer) target, (TimerTask) argument);
                return;

            case 19:
                ViewIndexer.a((String) argument, (ViewIndexer) target);
                return;

            case 20:
                InAppPurchaseBillingClientWrapper.a(
                        (InAppPurchaseBillingClientWrapper) target,
                        (Runnable) argument
                );
                return;

            case 21:
                // Argument goes first again: the String, then the AppEvent stored in target.
                OnDeviceProcessingManager.b(
                        (String) argument,
                        (AppEvent) target
                );
                return;

            case 22:
                // Target must be a ScheduledFuture and argument a TaskCompletionSource.
                Task.Companion.a(
                        (ScheduledFuture) target,
                        (TaskCompletionSource) argument
                );
                return;

            case 23:
                // From here on the branches call into the com.elvovia.ad classes. Case 23 is
                // static, while 24 to 28 invoke instance methods on target, so a null target
                // throws NullPointerException there.
                AdLoader.a((AdLoader.CollectSignalCallback) target, (com.elvovia.ad.internal.s) argument);
                return;

            case 24:
                ((com.elvovia.ad.f) target).a((com.elvovia.ad.internal.soundstate.a) argument);
                return;

            case 25:
                ((C) target).a((com.elvovia.ad.internal.context.i) argument);
                return;

            case 26:
                ((com.elvovia.ad.internal.context.p) target).b((com.elvovia.ad.internal.cache.w) argument);
                return;

            case 27:
                ((com.elvovia.ad.internal.movie.exoplayer.a) target).a((com.elvovia.ad.internal.s) argument);
                return;

            case 28:
                ((com.elvovia.ad.internal.movie.exoplayer.u) target).b((com.elvovia.ad.internal.movie.exoplayer.t) argument);
                return;

            default:
                // Any kind outside 0 to 28 lands here, so target must be a JobInfoSchedulerService
                // and argument its JobParameters.
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                int i = JobInfoSchedulerService.b;
                // Passing false tells the job scheduler not to reschedule the finished job.
                jobService.jobFinished(jobParameters, false);
        }
    }
}
