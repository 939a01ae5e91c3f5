/*
 * Runs one settings action chosen by actionType: 0 revokes the MainPage's Google access token
 * through an empty POST, 1 simulates a tap on the achievement button, and any other value starts
 * redemption of the removeBannerAd item with the fragment's removeAdsUserKey.
 */
package unnamed;

import lanmevia.mb32.MainPage;

import okhttp3.RequestBody;

public final class ActionRunnable6 implements Runnable {
    public final int actionType;
    public final SettingsFragment fragment;

    public ActionRunnable6(SettingsFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0: {
                int i = SettingsFragment.NONE;
                // Outside a MainPage host there is no token to read, so case 0 does nothing.
                if (this.fragment.getActivity() instanceof MainPage) {
                    MainPage mainPage = (MainPage) this.fragment.getActivity();
                    String revokeUrl = String.format("https://oauth2.googleapis.com/revoke?token=%s", mainPage.googleAccessToken);
                    // An empty body suffices because the token travels in the query string.
                    ApiClient.enqueuePostBody(revokeUrl, RequestBody.create(null, new byte[0]), new CallbackHandler(mainPage, 1));
                }
                return;
            }
            case 1:
                this.fragment.achievementButton.performClick();
                return;
            default: {
                int i = SettingsFragment.NONE;
                AlertHelper.redeemItem(this.fragment.getActivity(), "removeBannerAd", this.fragment.removeAdsUserKey, null, null);
                return;
            }
        }
    }
}
