package unnamed;

import android.content.Context;

/**
 * Reads the coin and reward store (DictionaryLoader): the coin balance, the items the user owns
 * (themes and the like, as JSON keyed by kind) and whether ads have been removed.
 */
public final class AlertHelper {
    public static int getCoinAmount(Context context) {
        return DictionaryLoader.getPreferences(context).getInt("deposit", 0);
    }

    /** The owned items as JSON, e.g. {"appTheme": {id: {...}}}; "{}" when the user owns nothing. */
    public static String getPurchasedJson(Context context) {
        return DictionaryLoader.getPreferences(context).getString("purchased", "{}");
    }

    public static boolean isAdRemoved(Context context) {
        return DictionaryLoader.getPreferences(context).getBoolean("hasboughtremovead", false);
    }

    /** Ad-free: the user has bought the removal of ads. */
    public static boolean isAdFree(Context context) {
        return isAdRemoved(context);
    }

    /** Ads stay hidden everywhere for an ad-free user. */
    public static boolean shouldHideAds(Context context) {
        return isAdFree(context);
    }
}
