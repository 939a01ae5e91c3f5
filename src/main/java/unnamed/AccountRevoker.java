package unnamed;

/**
 * Applies an account token change to the token store: after a login or refresh the given access
 * token becomes the stored one (memory and prefs); after a logout the stored access and refresh
 * tokens are dropped from memory and the access token from prefs. The instance form serves as
 * the owner of a logout's account-data request (LogoutDismissListener).
 */
public final class AccountRevoker {

    public static void onAuthAction(String accessToken, AuthAction action) {
        if (action == AuthAction.LOGOUT) {
            MbidTokenStore.accessToken = "";
            MbidTokenStore.refreshToken = "";
            AccountPrefs.preferences.edit().putString("mbid.accessToken", "").apply();
            return;
        }
        String token = accessToken == null ? "" : accessToken;
        MbidTokenStore.accessToken = token;
        AccountPrefs.preferences.edit().putString("mbid.accessToken", token).apply();
    }
}
