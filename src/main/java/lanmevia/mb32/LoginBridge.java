package lanmevia.mb32;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.AuthLoginCallback;
import unnamed.LoginRedirectTask;
import unnamed.PreferenceCache;

/**
 * Routes a start to its first screen, reusing the intent it was started with (isLogIn and the
 * launch extras carry over). It first logs the stored login in with the server (authLogin through
 * AuthLoginCallback mode 0); a refused login is handled by DispatchRunnable kind 6. Then a user who
 * is neither logged in nor past onboarding goes to the onboarding screen that sysinfo names
 * (LoginRedirectTask 0), everyone else to MainPage (1). Each pass arms MyApplication.isFreshStart,
 * which MainPage takes as the sign that it was routed here.
 */
public class LoginBridge extends Activity {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    public Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        MyApplication.isFreshStart = true;
        ApiClient.enqueueGetWithListener(ApiClient.buildAuthLoginUrl(this, false, null), new AuthLoginCallback(this, this, this::continueLogin, 0));
    }

    public final void continueLogin() {
        boolean loggedIn = intent.getBooleanExtra("isLogIn", false);
        if (loggedIn || PreferenceCache.getBoolean(this, "hasshownewonboarding", false)) {
            new LoginRedirectTask(this, 1).run();
        } else {
            new LoginRedirectTask(this, 0).run();
        }
    }

    /** Back from the verification screen that the re-login notice opened: without a login, on as for a logged-out start. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!PreferenceCache.getBoolean(this, "islogin", false)) {
            intent.putExtra("isLogIn", false);
            new LoginRedirectTask(this, 0).run();
        }
    }

    /**
     * Takes the outcome of the upgrade check (an UpgradeCheckResult ordinal), which MainPage reads
     * later, and goes on with the login.
     */
    public static void handleResult(LoginBridge loginBridge, int upgradeCheckType, ArrayList callbackArgs) {
        MyApplication.upgradeCheckType = upgradeCheckType;
        loginBridge.continueLogin();
    }
}
