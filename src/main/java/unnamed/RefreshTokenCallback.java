/*
 * handleSuccess runs the same single default branch whatever the kind value. The access token, its
 * stored preference and its expiry are written before the refresh token is read from the response.
 * The uuid and the optional REFRESH report come last.
 */
package unnamed;

import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.RefreshTokenResp;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Answer of the account service's token requests. Any kind but 0 (in RefreshTokenCallbackUnreached): a refreshed
 * token pair (RefreshTokenWorker), stored in memory and preferences with its expiries and the user's uuid.
 */
public final class RefreshTokenCallback extends MbidCallback {
	public final int kind;
	public final AccountRevoker authClient;
	
	public RefreshTokenCallback(AccountRevoker authClient, int kind) {
		this.kind = kind;
        this.authClient = authClient;
	}
	
	@Override
	public final void handleSuccess(String str, Response response, Request request) {
		switch (kind) {
			default:
            	// Gson fills RefreshTokenResp from the raw body string. A malformed body makes
            	// fromJson throw before any stored value changes.
            	RefreshTokenResp jsonToObj = (RefreshTokenResp) new Gson().fromJson(str, RefreshTokenResp.class);
            	String previousAccessToken = MbidTokenStore.accessToken;
            	String accessToken = jsonToObj.getAccessToken();
            	Preconditions2.checkNotNullParameter(accessToken, "value");
            	MbidTokenStore.accessToken = accessToken;
            	// apply() writes the preference asynchronously, while the in-memory field above is
            	// already updated.
            	AccountPrefs.preferences.edit().putString("mbid.accessToken", accessToken).apply();
				MbidTokenStore.setAccessTokenExpiry(jsonToObj.getAccessTokenExpiresAt());
				String refreshToken = jsonToObj.getRefreshToken();
				Preconditions2.checkNotNullParameter(refreshToken, "value");
				MbidTokenStore.refreshToken = refreshToken;
				// Unlike the access token, the refresh token is saved through PrefsReader under
				// its own key, using the configured app context.
				new PrefsReader(MbidConfig.getAppContext()).putString("PREF_REFRESH_TOKEN_KEY", refreshToken);
				MbidTokenStore.setRefreshTokenExpiry(jsonToObj.getRefreshTokenExpiresAt());
				MbidTokenStore.setAccessTokenUuid(jsonToObj.getUser().getUuid());
				// Only a response flagged generic reports a REFRESH action, with the new access
				// token, to AccountRevoker.
				if (jsonToObj.isGeneric()) {
					AccountRevoker.onAuthAction(jsonToObj.getAccessToken(), AuthAction.REFRESH);
				}
				Preconditions2.checkNotNullParameter(TokenRefreshResult.SUCCESS_REFRESH, "<set-?>");
				return;
		}
	}
}
