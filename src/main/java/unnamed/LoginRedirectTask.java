/*
 * Performs one navigation step for LoginBridge, chosen by mode. Modes 0 to 2 retarget the bridge's
 * own intent, start it through safeStartActivity and finish the bridge; mode 3 reposts a new task
 * with mode 5 onto the UI thread; mode 4 opens email verification for a result; any other mode
 * starts MainPage and keeps the bridge open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;
import lanmevia.mb32.onboarding.NewOnboardingActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class LoginRedirectTask implements Runnable {
    public final int mode;
    public final LoginBridge bridge;

    public LoginRedirectTask(LoginBridge loginBridge, int mode) {
        this.mode = mode;
        this.bridge = loginBridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoginBridge loginBridge = this.bridge;
        switch (mode) {
            case 0:
                // Throws NullPointerException here when no bridge was given.
                loginBridge.getClass();
                // Cross-app login wins; only when it is off does the onboarding-login flag from
                // loaded system info choose a screen, a disabled flag leading to
                // NewOnboardingActivity.
                if (SysInfoManager.isCrossAppLoginEnabled()) {
                    // setClass changes only the target, so the intent keeps whatever extras and
                    // flags it already carries.
                    loginBridge.intent.setClass(loginBridge, MbIdAccountPickerActivity.class);
                    safeStartActivity(loginBridge, loginBridge.intent);
                    loginBridge.finish();
                } else if (!SysInfoManager.loadSysInfo().getOnBoardingLogin().getEnable()) {
                    loginBridge.intent.setClass(loginBridge, NewOnboardingActivity.class);
                    safeStartActivity(loginBridge, loginBridge.intent);
                    loginBridge.finish();
                } else {
                    loginBridge.intent.setClass(loginBridge, OnBoardingActivity.class);
                    safeStartActivity(loginBridge, loginBridge.intent);
                    loginBridge.finish();
                }
                return;
            case 1:
                loginBridge.intent.setClass(loginBridge, MainPage.class);
                safeStartActivity(loginBridge, loginBridge.intent);
                loginBridge.finish();
                return;
            case 2:
                loginBridge.intent.setClass(loginBridge, MainPage.class);
                safeStartActivity(loginBridge, loginBridge.intent);
                loginBridge.finish();
                return;
            case 3:
                loginBridge.getClass();
                // Mode 5 has no case of its own, so the UI-thread run reaches the default branch.
                loginBridge.runOnUiThread(new LoginRedirectTask(loginBridge, 5));
                return;
            case 4:
                loginBridge.getClass();
                // an extras bundle without userEmail: the verification screen resumes the address it remembers; the
                // bridge hears when the user is back on it
                loginBridge.startActivityForResult(new Intent(loginBridge, MBEmailVerifyActivity.class).putExtras(new Bundle()), LoginBridge.REQUEST_CODE);
                return;
            default:
                // Unlike modes 1 and 2, this branch does not finish the bridge.
                loginBridge.intent.setClass(loginBridge, MainPage.class);
                safeStartActivity(loginBridge, loginBridge.intent);
                return;
        }
    }

    // Logs the call and skips it when there is no intent to start.
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
