package unnamed;

import android.content.Context;

/**
 * The stored login state the pages ask about: the email login keeps its token under "emailtoken",
 * the account (mb_id) login under "mbidtoken", and the device's own id is "uniqueuuidv2".
 */
public abstract class Navigator2 {

    /** The ACPS web player while one is loaded. */
    public static com.synelix.commonlib.init.ACPSWebView webView;
    /** Handles the messages the ACPS page posts. */
    public static JsCallback callback;

    public static String getEmailToken(Context context) {
        return PreferenceCache.getStringOrDefault(context, "emailtoken", "");
    }

    public static boolean isEmailLoggedIn(Context context) {
        return !getEmailToken(context).isEmpty();
    }

    public static boolean hasLoginSession(Context context) {
        return !PreferenceCache.getStringOrDefault(context, "mbidtoken", "").isEmpty();
    }

    public static String getUuid(Context context) {
        return PreferenceCache.getStringOrDefault(context, "uniqueuuidv2", "");
    }

    /** A guest session: the stored login type is "guest". */
    public static boolean isGuestMode(Context context) {
        return "guest".equals(PreferenceCache.getStringOrDefault(context, "loginType", ""));
    }

    /** The secret of a pending email sign-in: the token the emailed link confirms. */
    public static String getPassword(Context context) {
        return getEmailToken(context);
    }

    /** Stores the pending email sign-in secret; null clears it once the sign-in is confirmed. */
    public static void setCredentials(Context context, String token) {
        PreferenceCache.putString(context, "emailtoken", token == null ? "" : token);
    }

    /** Asks the app's API for the in-app ad iaaId; callback gets the answer. */
    public static void showIaaWithId(Context context, int iaaId, okhttp3.Callback callback) {
        ApiClient.get(ApiClient.buildApiUrl("getIaa") + "&iaaId=" + iaaId, callback);
    }

    /** The add-to-playlist hint shows until a song was first added to a playlist. */
    public static boolean hasPlaylistHint(Context context) {
        return PreferenceCache.getStringOrDefault(context, "defaultaddedplaylistid", "").isEmpty();
    }

    /** Billing is a stand-in here: no subscription is ever bought, so the answer is unpaid. */
    public static boolean hasSubscription(Context context) {
        return false;
    }
}
