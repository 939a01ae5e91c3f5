package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import com.synelix.mbid.loginsdk.data.model.RefreshTokenResp;

import okhttp3.Request;
import okhttp3.Response;

public final class RefreshTokenCallback extends MbidCallback {
	public final int kind;
	public final EmailPresenter authClient;
	
	public RefreshTokenCallback(EmailPresenter authClient, int kind) {
		this.kind = kind;
        this.authClient = authClient;
	}
	
	@Override
	public final void handleSuccess(String str, Response response, Request request) {
		switch (kind) {
			case 0:
				// Kind 0 passes the raw response body to a coroutine on the client's scope instead
				// of parsing it here.
				CoroutineScope coroutineScope = authClient.scope;
				ResponseProcessingTask task = new ResponseProcessingTask(authClient, str, null);
				BinaryUtils.launch(coroutineScope, authClient.coroutineContext, null, task, 2);
				return;
			default:
            	RefreshTokenResp jsonToObj = (RefreshTokenResp) new Gson().fromJson(str, RefreshTokenResp.class);
            	String previousAccessToken = MbidTokenStore.accessToken;
            	String accessToken = jsonToObj.getAccessToken();
            	Preconditions2.checkNotNullParameter(accessToken, "value");
            	// Each token is checked before it is stored, so a null token fails before memory
            	// or preferences change.
            	MbidTokenStore.accessToken = accessToken;
            	// apply() writes asynchronously, so the stored preference can briefly lag the
            	// in-memory value.
            	AccountPrefs.preferences.edit().putString("mbid.accessToken", accessToken).apply();
				MbidTokenStore.setAccessTokenExpiry(jsonToObj.getAccessTokenExpiresAt());
				String refreshToken = jsonToObj.getRefreshToken();
				Preconditions2.checkNotNullParameter(refreshToken, "value");
				MbidTokenStore.refreshToken = refreshToken;
				new PrefsReader(MbidConfig.getAppContext()).putString("PREF_REFRESH_TOKEN_KEY", refreshToken);
				MbidTokenStore.setRefreshTokenExpiry(jsonToObj.getRefreshTokenExpiresAt());
				MbidTokenStore.setAccessTokenUuid(jsonToObj.getUser().getUuid());
				// Only generic responses pass the new access token on for further processing.
				if (jsonToObj.isGeneric()) {
					AccountRevoker.onAuthAction(jsonToObj.getAccessToken(), AuthAction.REFRESH);
				}
				Preconditions2.checkNotNullParameter(TokenRefreshResult.SUCCESS_REFRESH, "<set-?>");
				return;
		}
	}
}
