package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Provides an interface to the account ID API. */
public final class MbidApiClient implements df0 {
    public static final SynchronizedLazy lazyHttpClient;

    static {
        // Runs before instance is created below, so coroutineContext and lazyHttpClient are set
        // first. The HTTP client itself is built only on the first getValue and then shared.
        ScopeConfig scopeConfig = ImageLoader2.createJob();
        BackgroundDispatcher defaultDispatcher = Defaults.primaryDefault;
        coroutineContext = ImageLoader2.combineContext(defaultDispatcher, scopeConfig);
        lazyHttpClient = DialogUtils.createLazy(OkHttpClientProvider.instance);
    }

    public static final Bridge coroutineContext;

    public static final MbidApiClient instance = new MbidApiClient();

    @Override
    public final Bridge getCoroutineContext() {
        return coroutineContext;
    }
    /**
     * Chosen once when the class loads. Changing the dev setting later does not switch hosts.
     */
    public static final String BASE_URL = AccountConfig.getSettings().getMBID_DEV() ? "https://api.id.dev.example"
            : "https://api.id.example";
    public final OkHttpClient getHttpClient() {
        return (OkHttpClient) lazyHttpClient.getValue();
    }
    public static OkHttpClient httpClient;
    /**
     * The call is enqueued, so the callback runs on an OkHttp worker thread, not on the caller's
     * thread.
     */
    public final void get(final String url, final CommonHelpers callback) {
        final Request build = new Request.Builder().url(url).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(build), callback);
    }
    public final void post(final String url, final String s, final CommonHelpers callback) {
        // The body is sent as JSON in UTF-8.
        final RequestBody create = RequestBody.Companion.create(s, MediaType.Companion.parse("application/json; charset=utf-8"));
        final Request build = new Request.Builder().url(url).post(create).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(build), callback);
    }
    public final void delete(final String url, final String s, final CommonHelpers callback) {
        final RequestBody create = RequestBody.Companion.create(s, MediaType.Companion.parse("application/json; charset=utf-8"));
        final Request build = new Request.Builder().url(url).delete(create).headers(buildHeaders()).build();
        // Without a callback the request is handed to launchTask on this client's coroutine
        // context instead of being enqueued.
        if (callback == null) {
            BinaryUtils.launchTask(this, null, null, new ExecuteRequestCoroutine(build, null), 3);
        }
        else {
            FirebasePerfOkHttpClient.enqueue(getHttpClient().newCall(build), callback);
        }
    }
    /**
     * Built for every request, so a new access token takes effect on the next call. Locale and
     * country are cached in AccountConfig after the first read from the "mbidInternal"
     * preferences. A null stored value becomes "", and an empty cache is read again on each call.
     */
    public static Headers buildHeaders() {
        final HashMap hashMap = new HashMap();
        hashMap.put("User-Agent", "android/" + AccountConfig.getAppPackageName() + "(" + AccountConfig.getVersionName() + ")");
        hashMap.put("Authorization", AccountConfig.getApiKey());
        if (TextUtils.isEmpty((CharSequence)AccountConfig.locale)) {
            SharedPreferences preferences = AccountPrefs.preferences;
            String locale = AccountConfig.getContext().getSharedPreferences("mbidInternal", 0).getString("mbid.locale", "");
            AccountConfig.locale = locale == null ? "" : locale;
        }
        hashMap.put("X-MBID-Locale", AccountConfig.locale);
        if (TextUtils.isEmpty((CharSequence)AccountConfig.country)) {
            SharedPreferences preferences = AccountPrefs.preferences;
            String country = AccountConfig.getContext().getSharedPreferences("mbidInternal", 0).getString("mbid.country", "");
            AccountConfig.country = country != null ? country : "";
        }
        hashMap.put("X-MBID-Country", AccountConfig.country);
        hashMap.put("X-MBID-Bundle", AccountConfig.getAppPackageName());
        hashMap.put("X-MBID-Version", AccountConfig.getVersionName());
        hashMap.put("X-MBID-Platform", "android");
        hashMap.put("X-MBID-Access-Token", AccessTokenStore.getAccessToken());
        return Headers.Companion.of(hashMap);
    }

}
