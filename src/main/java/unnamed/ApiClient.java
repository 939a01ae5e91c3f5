/*
 * Turns named API calls into URL strings and sends them on one shared OkHttp client. Every builder
 * funnels through buildUrl, which prefixes baseUrl and the static appParams. initUrls must run
 * before a URL carries the stored uuid, locale and token, and it must run again after they change,
 * because URLs are plain strings built from the current fields. All the GET and POST variants end
 * in send or in the blocking execute methods. Each client made by newClient carries the redirect
 * interceptor, so resetHttpClient keeps the host rewriting.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The app's calls to its own API. Each URL is the API root, the API name, the app's parameters
 * and the call's arguments: {@code <root><name>?<appParams>&key=value...}; the answer of API
 * "name" is a JSON object under the key "name". The root is the system property {@code api.base}
 * (default https://api.example/). When the property is set, calls for any other host (the login
 * service, Spreaker, the video site's APIs, the search "Now" API) go to
 * {@code <root>ext/<host>/<path>} instead, so a run or test talks only to the local stand-in.
 */
public final class ApiClient {
    /**
     * The media type for any POST body that is not already a RequestBody; see body().
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Read once at class load, and all four roots start equal. buildUrl reads only baseUrl, while
     * redirect and HttpUrl.get read only apiHost.
     */
    public static String apiHost = System.getProperty("api.base", "https://api.example/");
    public static String baseUrl = apiHost;
    public static String apiBase = apiHost;
    public static String apiPathPrefix = apiHost;
    /**
     * Until initUrls runs, URLs carry only platform and version, with no uuid, locale or token.
     */
    public static String appParams = "platform=android&version=2003";
    /**
     * Replaced by resetHttpClient, so code should read this field at call time rather than keep
     * its own reference.
     */
    public static OkHttpClient httpClient = newClient();

    /**
     * Used when a caller passes a null callback: failures are dropped, and each response is closed
     * so its connection can go back to the pool.
     */
    private static final Callback IGNORE = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };

    /**
     * Every client gets 30-second connect, read and write timeouts and the redirect interceptor.
     */
    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).addInterceptor(ApiClient::redirect).build();
    }

    /** Sends a call for another host to the stand-in when the setting api.base is given. */
    public static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Parsed again on each call; HttpUrl.get throws IllegalArgumentException if apiHost is not
        // a valid http or https URL.
        HttpUrl root = HttpUrl.get(apiHost);
        // Passes the request through unchanged when the property is unset, or when both host and
        // port match the root. A request to the root's host on another port is still rewritten.
        if (System.getProperty("api.base") == null || (url.host().equals(root.host()) && url.port() == root.port())) {
            return chain.proceed(request);
        }
        // The query is kept in its encoded form so it is not encoded twice. It is empty when
        // absent, so no lone '?' is added.
        String query = url.encodedQuery() == null ? "" : "?" + url.encodedQuery();
        // Host h, path /p and query q become apiHost + "ext/h/p?q"; the old scheme and port are
        // dropped. newBuilder keeps the method, headers and body, so only the URL changes.
        return chain.proceed(request.newBuilder().url(apiHost + "ext/" + url.host() + url.encodedPath() + query).build());
    }

    /** The app's parameters from its stored identity and locale; run again when they change. */
    public static void initUrls(Context context) {
        // A missing preference becomes an empty value, e.g. "&token=", so all three keys are
        // always present.
        appParams = "platform=android&version=2003&uuid=" + encode(PreferenceCache.getStringOrDefault(context, "uniqueuuidv2", ""))
                + "&locale=" + encode(PreferenceCache.getStringOrDefault(context, "locale", ""))
                + "&token=" + encode(PreferenceCache.getStringOrDefault(context, "mbidtoken", ""));
    }

    /** A new client, so no pooled connection or session of the previous login state is reused. */
    public static void resetHttpClient(boolean loggedIn) {
        // Closes the old client's idle pooled connections before the swap; calls already in flight
        // finish on the old client.
        httpClient.connectionPool().evictAll();
        httpClient = newClient();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which reports false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Null becomes ""; URLEncoder turns spaces into '+', so "a b&c" becomes "a+b%26c".
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the JVM, so this branch does not run in practice.
            return value;
        }
    }

    // ---- URLs

    public static String buildUrl(String name, JSONObject args) {
        // Keys and values are encoded; optString turns numbers and booleans into text, so 5 goes
        // out as "5". The pairs follow the JSONObject's key order.
        StringBuilder url = new StringBuilder(baseUrl).append(name).append('?').append(appParams);
        if (args != null) {
            for (Iterator<String> keys = args.keys(); keys.hasNext(); ) {
                String key = keys.next();
                url.append('&').append(encode(key)).append('=').append(encode(args.optString(key)));
            }
        }
        return url.toString();
    }

    public static String buildApiUrl(String name) {
        return buildUrl(name, null);
    }

    public static String buildApiUrl(String name, JSONObject args) {
        return buildUrl(name, args);
    }

    public static String getApiUrl(String name, JSONObject args) {
        return buildUrl(name, args);
    }

    public static String buildSimpleUrl(String name) {
        return buildUrl(name, null);
    }

    /** A vector of the given kind; the caller adds its id. */
    public static String endpoint(String kind) {
        // kind is appended without encoding, and no id parameter is added here.
        return buildUrl("getVector", null) + "&vectorType=" + kind;
    }

    /** args: maps of parameter to value. */
    public static String buildUrlWithArgs(List<?> args, String name) {
        // Each map's entries are appended in that map's order; String.valueOf writes a null key or
        // value as "null", and a key present in two maps is sent twice.
        StringBuilder url = new StringBuilder(buildUrl(name, null));
        if (args != null) {
            for (Object map : args) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
                    url.append('&').append(encode(String.valueOf(entry.getKey()))).append('=').append(encode(String.valueOf(entry.getValue())));
                }
            }
        }
        return url.toString();
    }

    public static String buildPageUrl(String page) {
        // The page name is encoded and follows the app parameters.
        return buildUrl("getPage", null) + "&page=" + encode(page);
    }

    public static String buildVectorUrl(String vectorId) {
        return buildUrl("getVector", null) + "&type=vector&vectorId=" + encode(vectorId);
    }

    public static String buildVectorListUrl(String id, String type) {
        // type is appended without encoding, so it must already be URL-safe, as "playlist" and
        // "vector" are.
        return buildUrl("getVector", null) + "&type=" + type + "&vectorId=" + encode(id);
    }

    public static String buildPlaylistUrl(String playlistId) {
        return buildVectorListUrl(playlistId, "playlist");
    }

    public static String playlistUrl(String playlistId) {
        return buildPlaylistUrl(playlistId);
    }

    public static String getPlaylistUrl(String playlistId) {
        return buildPlaylistUrl(playlistId);
    }

    public static String buildPlaylistsUrl(boolean withMusics, boolean withSubsInfo) {
        // Booleans are sent as 1 or 0.
        return buildUrl("getPlaylists", null) + "&withMusics=" + (withMusics ? 1 : 0) + "&withSubsInfo=" + (withSubsInfo ? 1 : 0);
    }

    public static String buildCreatePlaylistUrl(String name) {
        return buildUrl("mChangePlaylist", null) + "&action=create&name=" + encode(name);
    }

    public static String buildRemovePlaylistUrl(String playlistId) {
        return buildUrl("mChangePlaylist", null) + "&action=remove&id=" + encode(playlistId);
    }

    public static String buildSubscribePlaylistUrl(String playlistId) {
        return buildUrl("mChangePlaylist", null) + "&action=subscribe&id=" + encode(playlistId);
    }

    public static String getPlaylistPrivacyUrl(String playlistId, String isPrivate) {
        // isPrivate goes out as given, without encoding.
        return buildUrl("mChangePlaylist", null) + "&action=setPrivate&id=" + encode(playlistId) + "&private=" + isPrivate;
    }

    /** Liking or unliking songs; the songs go in the POST body. */
    public static String buildLikeUrl(boolean unlike) {
        // Both calls share one URL shape; only the API name differs.
        return buildUrl(unlike ? "unlikeMusic" : "likeMusic", null);
    }

    public static String getLikedMusicUrl(boolean unlike) {
        return buildLikeUrl(unlike);
    }

    public static String buildPlaylistCommentsUrl(int skip, String playlistId) {
        // skip is sent as a plain integer after the encoded playlist id.
        return buildUrl("getPlaylistComments", null) + "&playlistId=" + encode(playlistId) + "&skip=" + skip;
    }

    public static String commentsUrl(int skip, String playlistId) {
        return buildPlaylistCommentsUrl(skip, playlistId);
    }

    public static String buildCommentUrl(String objectId) {
        return buildUrl("SocialFeed", null) + "&action=comment&objectId=" + encode(objectId);
    }

    /** A request {"api": name, "args": {...}} as the feed screens keep it. */
    public static String buildSocialFeedUrl(JSONObject request) {
        // A missing "api" falls back to SocialFeed; a missing or non-object "args" yields null, so
        // the URL carries only the app parameters.
        return buildUrl(request.optString("api", "SocialFeed"), request.optJSONObject("args"));
    }

    public static String buildSocialFeedUrl(String postId) {
        return buildUrl("SocialFeed", null) + "&action=getPost&includeMyReactionMode=1&postId=" + encode(postId);
    }

    public static String buildRadioPageUrl(int skip) {
        return buildUrl("radio/getRadioPage", null) + "&skip=" + skip;
    }

    public static String radioUrl(int skip) {
        return buildRadioPageUrl(skip);
    }

    /** Episodes by id and guid; the ids go in the POST body. */
    public static String buildEpisodesUrl() {
        return buildUrl("getPodcastEpisodes", null);
    }

    public static String buildPodcastEpisodesPageUrl(int skip, String podcastId) {
        // The page size is fixed at 10 here, whatever skip is.
        return buildUrl("getPodcastEpisodes", null) + "&podcastId=" + encode(podcastId) + "&skip=" + skip + "&limit=10";
    }

    public static String episodesUrl(int skip, String podcastId) {
        return buildPodcastEpisodesPageUrl(skip, podcastId);
    }

    public static String buildPodcastsUrl(String ids) {
        // ids is one string encoded as a single value, so any separators inside it are
        // percent-encoded; episodeSkip and episodeLimit are both fixed at 0.
        return buildUrl("getPodcasts", null) + "&ids=" + encode(ids) + "&episodeSkip=0&episodeLimit=0";
    }

    public static String buildSubscribePodcastsUrl(String ids) {
        return buildUrl("subscribePodcasts", null) + "&ids=" + encode(ids);
    }

    public static String buildUnsubscribePodcastsUrl(String ids) {
        return buildUrl("unsubscribePodcasts", null) + "&ids=" + encode(ids);
    }

    public static String followPodcast(String mbId) {
        return buildSubscribePodcastsUrl(mbId);
    }

    public static String unfollowPodcast(String mbId) {
        return buildUnsubscribePodcastsUrl(mbId);
    }

    public static String buildItunesPodcastsUrl(int skip, String genre) {
        return buildUrl("getItunesPopularPodcasts", null) + "&genre=" + encode(genre) + "&skip=" + skip;
    }

    public static String listUrl(int skip, String genre) {
        return buildItunesPodcastsUrl(skip, genre);
    }

    public static String buildPlayerRecommendTabUrl(String musicId, String playlistId) {
        // A null playlistId is encoded as "", giving an empty "&playlistId=".
        return buildUrl("getRecommendItems", null) + "&musicId=" + encode(musicId) + "&playlistId=" + encode(playlistId);
    }

    public static String exploreRequest(String musicId, String playlistId) {
        // Unlike the recommend-tab URL, a null playlistId leaves the parameter out entirely.
        return buildUrl("getRecommendPlaylists", null) + "&musicId=" + encode(musicId) + (playlistId == null ? "" : "&playlistId=" + encode(playlistId));
    }

    public static String buildMusicByYoutubeIdUrl(String videoId) {
        return buildUrl("getMusicByYoutubeId", null) + "&youtubeId=" + encode(videoId);
    }

    public static String descriptionRequest(String videoId) {
        // The same lookup as buildMusicByYoutubeIdUrl with withDescription=1 added.
        return buildMusicByYoutubeIdUrl(videoId) + "&withDescription=1";
    }

    public static String buildThumbnailUrl(String videoId) {
        // An absolute URL outside the API root, built without app parameters; videoId is not
        // encoded. When api.base is set, redirect rewrites it like any other foreign host.
        return "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";
    }

    public static String getThumbnailUrl(String videoId) {
        return buildThumbnailUrl(videoId);
    }

    public static String buildFcmTokenUrl(Context context) {
        // With no stored FCM token the parameter is sent empty.
        return buildUrl("fcm/updateToken", null) + "&fcmToken=" + encode(PreferenceCache.getStringOrDefault(context, "keyfcmtoken", ""));
    }

    /**
     * Logs in with the stored login type and its token; facebookToken, when given, replaces the stored one. withEmail:
     * an email sign-in, which confirms the token of the mailed link while one is pending.
     */
    public static String buildAuthLoginUrl(Context context, boolean withEmail, String facebookToken) {
        String type = PreferenceCache.getStringOrDefault(context, "loginType", "");
        String emailToken = withEmail ? PreferenceCache.getStringOrDefault(context, "emailtoken", "") : "";
        // A non-null facebookToken wins even when empty. Otherwise a non-empty pending email token
        // wins, which is only read when withEmail is set. Failing both, the stored facebooktoken
        // is used for type "facebook", and mbidtoken for any other type.
        String token = facebookToken != null ? facebookToken : !emailToken.isEmpty() ? emailToken
                : PreferenceCache.getStringOrDefault(context, "facebook".equals(type) ? "facebooktoken" : "mbidtoken", "");
        // the login's token stands in place of the app parameters' session token: the server gets one token
        return buildUrl("authLogin", null).replaceFirst("&token=[^&]*", "") + "&loginType=" + encode(type) + "&token=" + encode(token)
                + (withEmail ? "&email=" + encode(PreferenceCache.getStringOrDefault(context, "useremail", "")) : "");
    }

    public static String buildGuestAuthLoginUrl() {
        // Unlike buildAuthLoginUrl, this keeps the app parameters' token and adds no token of its
        // own.
        return buildUrl("authLogin", null) + "&loginType=guest";
    }

    public static String buildLoginRequest(String email, String from) {
        // Email and source are both encoded; no stored token is read.
        return buildUrl("authLogin", null) + "&loginType=email&email=" + encode(email) + "&from=" + encode(from);
    }

    public static String buildEmailCheck(String email, String from) {
        return buildUrl("checkEmailLogin", null) + "&email=" + encode(email) + "&from=" + encode(from);
    }

    public static String buildEmailAuthorizationUrl(String email, String from) {
        return buildUrl("requestEmailAuthorization", null) + "&email=" + encode(email) + "&from=" + encode(from);
    }

    /** Asks for the delivery status of a mailed sign-in link (its emailSending message id). */
    public static String buildEmailAuthRequest(lanmevia.mb32.model.EmailAuthorizationModel model) {
        // Throws a NullPointerException if the model has no emailSending part.
        return buildUrl("getEmailDeliveryStatus", null) + "&messageId=" + encode(model.getEmailSending().getMessageId());
    }

    // ---- sending

    private static RequestBody body(Object body) {
        // Other bodies go through String.valueOf, so a JSONObject is sent as its toString text and
        // null as the text "null".
        return body instanceof RequestBody ? (RequestBody) body : RequestBody.create(String.valueOf(body), JSON);
    }

    private static void send(Request request, Callback callback) {
        // enqueue runs on OkHttp's dispatcher threads, so callbacks arrive off the main thread and
        // must post UI work themselves.
        httpClient.newCall(request).enqueue(callback != null ? callback : IGNORE);
    }

    public static void enqueueGetWithListener(String url, Callback callback) {
        // Every GET alias below ends here, with default headers and no body.
        send(new Request.Builder().url(url).build(), callback);
    }

    public static void enqueue(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    public static void enqueueGet(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    public static void enqueueGetWithCallback(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    public static void get(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    public static void send(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    public static void fetch(String url, Callback callback) {
        enqueueGetWithListener(url, callback);
    }

    /** POSTs body: a RequestBody as it is, anything else (JSON text, JSONObject) as JSON. */
    public static void enqueuePostWithListener(String url, Object body, Callback callback) {
        // Every POST alias below ends here; the body goes through body().
        send(new Request.Builder().url(url).post(body(body)).build(), callback);
    }

    public static void enqueuePost(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void enqueuePostBody(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void enqueuePostJson(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void enqueuePostJsonAsync(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void enqueuePostJsonObject(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void enqueuePostJsonWithListener(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void post(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    public static void postJson(String url, Object body, Callback callback) {
        enqueuePostWithListener(url, body, callback);
    }

    /** Asks whether an interstitial is due, with the log data. */
    public static void checkIaa(Context context, boolean adFree, JSONObject data, Callback callback) {
        // adFree is sent as 1 or 0 in the query, and data as the JSON body.
        enqueuePostWithListener(buildUrl("checkIaa", null) + "&adFree=" + (adFree ? 1 : 0), data, callback);
    }

    /** Blocking; null when the call fails. */
    public static Response executeGet(String url) {
        try {
            // Blocks the calling thread; on Android's main thread this throws
            // NetworkOnMainThreadException. Non-2xx answers are still returned, and the caller
            // must close the Response.
            return httpClient.newCall(new Request.Builder().url(url).build()).execute();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught; any other exception reaches the caller.
            return null;
        }
    }

    public static Response executePost(String url, Object body) {
        try {
            // Same contract as executeGet: blocking, caller closes, null on IOException.
            return httpClient.newCall(new Request.Builder().url(url).post(body(body)).build()).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
