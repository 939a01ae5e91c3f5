package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The spinner shown while a coin request runs; dismissLoading and dismissAlert close it. */
    public static ProgressDialog loading;

    public static void showLoading(Context context) {
        dismissLoading(context);
        loading = DialogUtils.showPreparingDialog(context, null);
    }

    public static void dismissLoading(Context context) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public static void dismissAlert(Context context) {
        dismissLoading(context);
    }

    /** Fills the fragment with the user's coin page (getVirtualCurrencyUserPage), a spinner meanwhile. */
    public static void showCoinPage(MainPage page, IndicatorListFragment fragment) {
        showLoading(page);
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("getVirtualCurrencyUserPage"),
                new ResponseHandler2(page, page, fragment, 12));
    }

    /**
     * Spends coins on the item of the given kind (consumeVirtualCurrency); the answer says whether
     * it worked and, for a theme, starts its download.
     */
    public static void redeemItem(Context context, String kind, String id, JSONObject item, TextView textView) {
        JSONObject args = new JSONObject();
        try {
            args.put("type", kind);
            args.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading(context);
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("consumeVirtualCurrency", args),
                new RequestCallback(context, kind, item, context, textView, 7));
    }
}
