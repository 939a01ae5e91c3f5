package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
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

    /**
     * When ads were removed with coins, the time (ms) the removal ends: the "expireTimestamp"
     * (seconds) of the first removeBannerAd entry the user owns; 0 when there is none.
     */
    public static long getRemoveAdUntilMillis(Context context) {
        try {
            JSONObject removeAds = new JSONObject(getPurchasedJson(context)).optJSONObject("removeBannerAd");
            if (removeAds != null && removeAds.keys().hasNext()) {
                return removeAds.getJSONObject(removeAds.keys().next()).getLong("expireTimestamp") * 1000L;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /** Set while the last fetch of the coin state failed, so the balance shown may be out of date. */
    public static boolean showVcWarning;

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
    /**
     * Tells the app's API that the user did something an achievement may reward
     * (checkAchievement); a message in the answer, e.g. for a newly unlocked one, is shown on the
     * main page.
     */
    public static void checkAchievement(String achievement, Context page) {
        JSONObject args = new JSONObject();
        try {
            args.put("achievement", achievement);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("checkAchievement", args), new ApiCallback(page, false) {
            @Override
            public void success(String body, okhttp3.Response response, okhttp3.Request request) {
                super.success(body, response, request);
                try {
                    String message = PlaylistResponses.data(body).optString("message", "");
                    if (!message.isEmpty() && page instanceof MainPage) {
                        runOnUIThread(() -> showAlert((MainPage) page, message));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Shows the message in a dialog with one OK button, unless the page is closing. */
    public static void showAlert(MainPage page, String message) {
        if (!page.isFinishing()) {
            DialogUtils.createAlertDialog(page, "", message, page.getResources().getString(lanmevia.mb32.R.string.dialog_ok), null).show();
        }
    }

    /** Logs a plain analytics event (no parameters) through the page's analytics instance. */
    public static void logEvent(String event, MainPage page) {
        if (page.firebaseAnalytics != null) {
            page.firebaseAnalytics.logEvent(event, null);
        }
    }

    /**
     * Fetches the user's coin state (getVirtualCurrencyInfo) and stores what the answer holds:
     * the balance, spending and gifts, the owned items and whether ads have been removed.
     */
    public static void refreshCoins(Context context) {
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("getVirtualCurrencyInfo"), new ApiCallback(context, false) {
            @Override
            public void success(String body, okhttp3.Response response, okhttp3.Request request) {
                super.success(body, response, request);
                showVcWarning = false;
                try {
                    JSONObject info = PlaylistResponses.data(body);
                    SharedPreferences.Editor editor = DictionaryLoader.getPreferences(context).edit();
                    if (info.has("deposit")) {
                        editor.putInt("deposit", info.getInt("deposit"));
                    }
                    for (String key : new String[] {"expenditure", "promotion", "purchased"}) {
                        JSONObject value = info.optJSONObject(key);
                        if (value != null) {
                            editor.putString(key, value.toString());
                        }
                    }
                    if (info.has("enabled")) {
                        editor.putBoolean("enabled", info.getBoolean("enabled"));
                    }
                    if (info.has("hasboughtremovead")) {
                        editor.putBoolean("hasboughtremovead", info.getBoolean("hasboughtremovead"));
                    }
                    editor.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String body, okhttp3.Response response, Throwable error) {
                super.failure(body, response, error);
                showVcWarning = true;
            }
        });
    }

    /**
     * Redeems a code for coins or items (redeemVirtualCurrency); the answer is taken by ApiResponseCallback's
     * mode 4.
     */
    public static void redeem(Context context, String code) {
        JSONObject args = new JSONObject();
        try {
            args.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading(context);
        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("redeemVirtualCurrency", args), new ApiResponseCallback(context, context, 4));
    }

    /** A free-coin link carries a gift code: it is redeemed like a code the user typed in. */
    public static void showFreeCoin(MainPage page, String code) {
        redeem(page, code);
    }
}
