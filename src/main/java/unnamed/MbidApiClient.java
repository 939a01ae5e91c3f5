/*
 * Sends the account-ID API's requests: get, post and delete each build an OkHttp request with the
 * headers from buildHeaders and enqueue it, through Firebase Performance's wrapper, on one lazily
 * built client, handing the answer to an MbidCallback. A delete with no callback is run instead as
 * a coroutine on this object's own scope. buildHeaders reads locale and country from the
 * "mbidInternal" preferences only while the cached MbidConfig values are empty, so later requests
 * reuse them.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Provides an interface to the account ID API. */
public final class MbidApiClient implements CoroutineScope {
    public static final Lazy lazyHttpClient;

    static {
        // Default dispatcher plus a fresh Job: coroutines launched on this scope run off the main
        // thread under one shared parent job.
        coroutineContext = Dispatchers.getDefault().plus(JobKt.Job(null));
        // The client is built by OkHttpClientProvider only on the first getHttpClient call, then
        // reused by every request.
        lazyHttpClient = LazyKt.lazy(OkHttpClientProvider.instance);
    }

    public static final CoroutineContext coroutineContext;

    public static final MbidApiClient instance = new MbidApiClient();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
    /**
     * Evaluated once when the class initializes, so the dev flag must be set in MbidConfig before
     * this class is first touched; changing it later has no effect.
     */
    public static final String BASE_URL = MbidConfig.getConfig().getMBID_DEV() ? "https://api.id.dev.example"
            : "https://api.id.example";
    public final OkHttpClient getHttpClient() {
        return (OkHttpClient) lazyHttpClient.getValue();
    }
    public static OkHttpClient httpClient;
    public final void get(final String url, final MbidCallback callback) {
        final Request request = new Request.Builder().url(url).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(request), callback);
    }
    public final void post(final String url, final String jsonBody, final MbidCallback callback) {
        final RequestBody requestBody = RequestBody.Companion.create(jsonBody, MediaType.Companion.parse("application/json; charset=utf-8"));
        final Request request = new Request.Builder().url(url).post(requestBody).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(request), callback);
    }
    public final void delete(final String url, final String jsonBody, final MbidCallback callback) {
        final RequestBody requestBody = RequestBody.Companion.create(jsonBody, MediaType.Companion.parse("application/json; charset=utf-8"));
        final Request request = new Request.Builder().url(url).delete(requestBody).headers(buildHeaders()).build();
        // With no callback the answer has nobody to receive it, so the request is executed in a
        // coroutine rather than enqueued.
        if (callback == null) {
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExecuteRequestCoroutine(request, null));
        }
        else {
            FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(request), callback);
        }
    }
    public static Headers buildHeaders() {
        final HashMap headers = new HashMap();
        headers.put("User-Agent", "android/" + MbidConfig.getAppPackageName() + "(" + MbidConfig.getVersionName() + ")");
        headers.put("Authorization", MbidConfig.getApiKey());
        // An empty stored value keeps the cache empty, so the preferences are read again on every
        // request until a locale is saved.
        if (TextUtils.isEmpty((CharSequence)MbidConfig.locale)) {
            SharedPreferences preferences = AccountPrefs.preferences;
            String locale = MbidConfig.getAppContext().getSharedPreferences("mbidInternal", 0).getString("mbid.locale", "");
            MbidConfig.locale = locale == null ? "" : locale;
        }
        headers.put("X-MBID-Locale", MbidConfig.locale);
        if (TextUtils.isEmpty((CharSequence)MbidConfig.country)) {
            SharedPreferences preferences = AccountPrefs.preferences;
            String country = MbidConfig.getAppContext().getSharedPreferences("mbidInternal", 0).getString("mbid.country", "");
            MbidConfig.country = country != null ? country : "";
        }
        headers.put("X-MBID-Country", MbidConfig.country);
        headers.put("X-MBID-Bundle", MbidConfig.getAppPackageName());
        headers.put("X-MBID-Version", MbidConfig.getVersionName());
        headers.put("X-MBID-Platform", "android");
        // Read on each call, so a token refreshed in MbidTokenStore applies to the next request
        // without rebuilding anything.
        headers.put("X-MBID-Access-Token", MbidTokenStore.getAccessToken());
        return Headers.Companion.of(headers);
    }

}
