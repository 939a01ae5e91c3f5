package unnamed;

import android.content.Context;

/**
 * The stored login state the pages ask about: the email login keeps its token under "emailtoken",
 * the account (mb_id) login under "mbidtoken", and the device's own id is "uniqueuuidv2".
 */
public abstract class Navigator2 {

    /** The ACPS web player while one is loaded. */
    public static com.synelix.commonlib.init.ACPSWebView webView;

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
}
