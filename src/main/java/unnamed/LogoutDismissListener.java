/*
 * On dismissal in mode 0, logs the user out: it revokes the access and refresh tokens with DELETE
 * requests, clears the access-token UUID, requests account user data, reports a LOGOUT action, and
 * sets the re-login dialog flag in the config. Any other mode does nothing. The token requests are
 * only started here, and their outcomes arrive through MbidSyncCallback.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.ReLoginNotifyActivity;
import com.synelix.mbid.loginsdk.data.model.SimpleRevokeToken;

public final class LogoutDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;

    public LogoutDismissListener(int i) {
        mode = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                int i = ReLoginNotifyActivity.defaultIntValue;
                AccountRevoker accountRevoker = new AccountRevoker();
                String access_token = MbidTokenStore.getAccessToken();
                // Each token is revoked only when it is non-empty. A null or empty token skips its
                // request, so either revocation can happen without the other.
                if (!TextUtils.isEmpty(access_token)) {
                    MbidApiClient mbidApiClient = MbidApiClient.instance;
                    String base_url = MbidApiClient.BASE_URL;
                    MbidConfig.getConfig().getMBID_MSG_ID();
                    Preconditions2.checkNotNullParameter(access_token, "token");
                    // For a token abc, the URL is the base URL followed by "/api/token/abc".
                    String url = base_url + "/api/token/" + access_token;
                    // The same logout JSON is built separately for each token request.
                    String cacheKey = new Gson().toJson(new SimpleRevokeToken("logout"));
                    Preconditions2.checkNotNullExpressionValue(cacheKey, "Gson().toJson(SimpleRevokeToken(\"logout\"))");
                    mbidApiClient.delete(url, cacheKey, new MbidSyncCallback(1));
                }
                String refresh_token = MbidTokenStore.getRefreshToken();
                if (!TextUtils.isEmpty(refresh_token)) {
                    MbidApiClient mbidApiClient2 = MbidApiClient.instance;
                    String base_url2 = MbidApiClient.BASE_URL;
                    MbidConfig.getConfig().getMBID_MSG_ID();
                    Preconditions2.checkNotNullParameter(refresh_token, "token");
                    String url2 = base_url2 + "/api/token/" + refresh_token;
                    String cacheKey2 = new Gson().toJson(new SimpleRevokeToken("logout"));
                    Preconditions2.checkNotNullExpressionValue(cacheKey2, "Gson().toJson(SimpleRevokeToken(\"logout\"))");
                    mbidApiClient2.delete(url2, cacheKey2, new MbidSyncCallback(2));
                }
                // The token strings were already read into locals, so clearing the UUID here does
                // not affect the requests just started.
                MbidTokenStore.setAccessTokenUuid("");
                TokenRefreshResult tokenRefreshResult = TokenRefreshResult.FAILURE_LOGOUT;
                Preconditions2.checkNotNullParameter(tokenRefreshResult, "<set-?>");
                CallbackHandler callback = new CallbackHandler(accountRevoker, 1);
                MbidAccounts.requestAccountUserData(callback);
                // Reads the access token again after the UUID was cleared, and reports LOGOUT with
                // whatever value it now returns.
                AccountRevoker.onAuthAction(MbidTokenStore.getAccessToken(), AuthAction.LOGOUT);
                MbidAccounts.requestAccountUserData(new CallbackHandler("user@example.com", 3));
                // Sets the flag on the current config and then passes that config back to
                // setConfig.
                MbidConfig.getConfig().setMBID_NOTIFY_RELOGIN_DIALOG(true);
                MbidConfig.setConfig(MbidConfig.getConfig());
                return;
            default:
                return;
        }
    }
}
