/*
 * One object serves four callback interfaces: two listener-set event types, the single-method
 * interface behind a, and Volley's error listener. The five-argument constructor stores a value,
 * an index and two more values, which a and invoke pass on unchanged. The four-argument
 * constructor sets kind 3 and stores a URL, a FallbackRequester and a Context for onErrorResponse.
 * Each method casts the fields to the types its callback expects, so an object only works with the
 * callback its constructor set up.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

public final class RetryOnErrorListener implements ListenerSet.Event,
        com.applovin.impl.hc.a, com.google.android.exoplayer2.util.ListenerSet.Event,
        Response.ErrorListener {
    public final Object primary;

    public final Object secondary;
    public final Object tertiary;
    public final int kind;
    public final int index;


    public RetryOnErrorListener(Object primary, int index, Object secondary, Object tertiary, int kind) {
        this.primary = primary;
        this.index = index;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }

    @Override
    public final void a(Object obj) {
        com.applovin.impl.r0.d((com.applovin.impl.s0.a) primary, index, (com.applovin.impl.qh.f) secondary,
                (com.applovin.impl.qh.f) tertiary, (com.applovin.impl.s0) obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 uses the media3 listener: it calls onPositionDiscontinuity() and then L with the
        // event time, both position infos and index. Every other kind, 3 included, goes to the
        // exoplayer2 collector's static K.
        switch (kind) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.onPositionDiscontinuity();
                listener.L((AnalyticsListener.EventTime) primary, (Player.PositionInfo) secondary,
                        (Player.PositionInfo) tertiary, index);
                break;
            default:
                DefaultAnalyticsCollector.K((com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) primary,
                        index, (com.google.android.exoplayer2.Player.PositionInfo) secondary,
                        (com.google.android.exoplayer2.Player.PositionInfo) tertiary,
                        (com.google.android.exoplayer2.analytics.AnalyticsListener) obj);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String url = (String) primary;
        FallbackRequester interceptor = (FallbackRequester) secondary;
        Context appContext = (Context) tertiary;
        Preconditions2.checkNotNullParameter(url, "$url");
        Preconditions2.checkNotNullParameter(interceptor, "this$0");
        Preconditions2.checkNotNullParameter(appContext, "$context");
        Preconditions2.checkNotNullParameter(error, "error");

        error.getMessage();

        // Only the primary URL falls back to the secondary one.
        if (Preconditions2.areEqual(url, interceptor.getPrimaryUrl())) {
            // On a match, the same index and context are reused for the request to the fallback
            // URL. Any other failed URL ends here with no retry.
            String fallback = interceptor.getFallbackUrl();
            interceptor.sendGet(this.index, appContext, fallback);
        }
    }

    /**
     * The kind is fixed at 3 here. Only onErrorResponse reads these fields as a URL, a requester
     * and a context.
     */
    public RetryOnErrorListener(String url, FallbackRequester requester, Context context, int index) {
        this.kind = 3;
        this.primary = url;
        this.secondary = requester;
        this.tertiary = context;
        this.index = index;
    }
}
