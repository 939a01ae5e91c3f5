/*
 * Handles a successful MBID response according to mode: 0 parses the body as system info and
 * updates the shared config, 1 clears the stored access token, and any other mode clears the
 * refresh token. Modes other than 0 ignore the response entirely.
 */
package unnamed;

import com.synelix.mbid.loginsdk.data.model.LoginSharing;
import com.synelix.mbid.loginsdk.data.model.MBIDSysInfo;

import okhttp3.Request;
import okhttp3.Response;

public final class MbidSyncCallback extends MbidCallback {
    public final int mode;

    public MbidSyncCallback(int i) {
        this.mode = i;
    }

    @Override
    public final void handleSuccess(String str, Response response, Request request) {
        int i = this.mode;
        switch (i) {
            case 0:
                MBIDSysInfo mBIDSysInfo = (MBIDSysInfo) new com.google.gson.Gson().fromJson(str, MBIDSysInfo.class);
                if (mBIDSysInfo.getTimestamp() != null) {
                    // Stores server time minus local time in seconds; a timestamp of 1000 read
                    // when the local clock shows 990 seconds gives 10.
                    MbidConfig.getConfig().setMBID_LAST_TIMESTAMP_OFFSET(mBIDSysInfo.getTimestamp().longValue() - (System.currentTimeMillis() / 1000));
                }
                LoginSharing loginSharing = mBIDSysInfo.getLoginSharing();
                if (loginSharing != null) {
                    MbidConfig.getConfig().setMBID_TOKEN_DOMAIN_LIST(loginSharing);
                }
                // Saves the config after both optional updates, even when neither applied.
                MbidConfig.setConfig(MbidConfig.getConfig());
                break;
            case 1:
                String str2 = MbidTokenStore.accessToken;
                MbidTokenStore.accessToken = "";
                AccountPrefs.preferences.edit().putString("mbid.accessToken", "").apply();
                MbidTokenStore.setAccessTokenExpiry(0L);
                break;
            default:
                String str3 = MbidTokenStore.accessToken;
                MbidTokenStore.refreshToken = "";
                new PrefsReader(MbidConfig.getAppContext()).putString("PREF_REFRESH_TOKEN_KEY", "");
                MbidTokenStore.setRefreshTokenExpiry(0L);
                break;
        }
    }
}
