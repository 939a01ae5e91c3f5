/*
 * Handles the server's reply to one of two referral requests, chosen by type. Type 0 reads
 * getReferralStatus, and any other type reads consumeReferralBonus. Each handler calls the parent
 * first, then parses the JSON body, stores counts on the MainPage and posts a UI runnable through
 * runOnUIThread.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class ReferralCallback extends ApiCallback {
    public final int type;
    public final ReferralFragment referralFragment;
    public final MainPage mainPage;

    /**
     * page goes to the parent and mainPage is kept here; the handlers use only mainPage.
     */
    public ReferralCallback(ReferralFragment referralFragment, MainPage page, MainPage mainPage, final int type) {
        super(page, false);
        this.type = type;
        this.referralFragment = referralFragment;
        this.mainPage = mainPage;
    }

    @Override
    public void failure(final String s, final Response response, final Throwable t) {
        // Only a failed bonus claim reaches the user, as a click record marked false and a
        // try-again toast. A failed status check only goes to the parent.
        if (this.type != 0) {
            super.failure(s, response, t);
            ReferralFragment.trackClick(this.referralFragment, this.mainPage, "remove_ads", false);
            MixerBoxUtils.showToast(this.mainPage, this.mainPage.getResources().getString(R.string.try_again_later), 0);
            return;
        }
        super.failure(s, response, t);
    }

    @Override
    public void success(String string, Response response, final Request request) {
        final int type = this.type;
        final MainPage page = this.mainPage;
        if (type != 0) {
            super.success(string, response, request);
            // A null response skips parsing. getJSONObject throws when the key is missing, which
            // lands in the catch and shows the try-again toast.
            if (response != null) {
                try {
                    final JSONObject jsonObject = new JSONObject(string).getJSONObject("consumeReferralBonus");
                    if (jsonObject != null) {
                        final boolean optBoolean = jsonObject.optBoolean("success");
                        ReferralFragment.trackClick(this.referralFragment, page, "remove_ads", true);
                        // The bonus count is stored before success is checked, and defaults to 0
                        // when absent.
                        page.adLimit = jsonObject.optInt("referralBonus", 0);
                        if (optBoolean) {
                            this.runOnUIThread(new DispatchRunnable4(16, this, page));
                        }
                        else {
                            // A refused claim passes the server's reason, or an empty string when
                            // none is given, to MainPageTask3.
                            string = jsonObject.optString("reason", "");
                            this.runOnUIThread(new MainPageTask3(string, page));
                        }
                    }
                }
                catch (Exception ex) {
                    MixerBoxUtils.showToast(page, page.getResources().getString(R.string.try_again_later), 0);
                }
            }
            return;
        }
        super.success(string, response, request);
        if (response != null) {
            try {
                final JSONObject jsonObject = new JSONObject(string).getJSONObject("getReferralStatus");
                if (jsonObject != null) {
                    // Each count is overwritten only when present, so a missing field keeps the
                    // page's previous value. Both current values are then sent through AcpsHelper
                    // under "updateReferralStatus".
                    if (jsonObject.has("referralCount")) {
                        page.lastTabIndex = jsonObject.optInt("referralCount");
                    }
                    if (jsonObject.has("referralBonus")) {
                        page.adLimit = jsonObject.optInt("referralBonus");
                    }
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("cnt", page.lastTabIndex);
                    jsonObject2.put("bonus", page.adLimit);
                    AcpsHelper.dispatch(jsonObject2, "updateReferralStatus", false);
                    this.runOnUIThread(new DispatchRunnable4(15, this, page));
                }
            }
            catch (Exception ex2) {
                // a malformed status response is ignored
            }
        }
    }
}
