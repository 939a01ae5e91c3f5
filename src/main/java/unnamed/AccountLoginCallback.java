/*
 * Handles the result of an account lookup in a way chosen by the type code given at construction,
 * casting the host to MainPage for codes 0 to 3 and to MixerBox for any other code. Code 1 decides
 * whether a user who is not logged in is sent to onboarding. It checks the demo timeout first,
 * then a not-login prompt throttled by a stored timestamp. With cross-app login enabled, either
 * path also starts a new lookup with code 3 or 2, and that callback opens the account picker with
 * the returned user data and closes the page. Code 0 passes the result to the UI thread, and the
 * default records which app created the login.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;
import com.safedk.android.utils.Logger;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.onboarding.MbIdAccountPickerActivity;

public final class AccountLoginCallback implements AccountResultListener
{
	/**
	 * Picks the branch in onAccountResult; host must match the cast that branch makes, or a
	 * ClassCastException follows.
	 */
	public final int type;
	public final AppCompatActivity host;

	public AccountLoginCallback(AppCompatActivity context, int value) {
		this.type = value;
		this.host = context;
	}

	@Override
	public final void onAccountResult(Account account, AccountUserData userData) {
		final int type = this.type;
		final AppCompatActivity context = host;
		switch (type)
		{
		case 0:
			MainPage mainPage = (MainPage)context;
			// DispatchRunnable6 with code 29 gets the page, account and user data and runs through
			// runOnUiThread.
			mainPage.runOnUiThread(new DispatchRunnable6(29, mainPage, account, userData));
			break;
		case 1:
			MainPage mainPage2 = (MainPage)context;
			// Both an account and user data being present means there is nothing to prompt; the
			// checks below run only when either is null.
			if (account != null && userData != null) {
				return;
			}
			int action = 0;
			// Either stored login flag being true also ends the check.
			boolean isLoggedIn = PreferenceCache.getBoolean(mainPage2, "keyisfacebooklogin", false) || PreferenceCache.getBoolean(mainPage2, "isemaillogin", false);
			if (isLoggedIn) {
				return;
			}
			long demoTime = PreferenceCache.getLong(0L, "firstdemoTime", mainPage2);
			// A stored demo start of 0 means no demo was recorded, so the timeout check is
			// skipped.
			if (SysInfoManager.loadSysInfo().getDemoContent().getEnable() && demoTime != 0L) {
				long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
				int maxDemoTimeHours = SysInfoManager.loadSysInfo().getDemoContent().getDemoTime();
				long elapsedTime = currentTimeMillis - demoTime;
				// Whole hours are truncated, so with a limit of 48 a demo started 48h59m ago gives
				// 48 and passes, while one started 50 hours ago gives 50 and times out.
				int elapsedHours = (int)TimeUnit.MILLISECONDS.toHours(elapsedTime);
                if (elapsedHours > maxDemoTimeHours) {
                    if (SysInfoManager.isCrossAppLoginEnabled()) {
                        MbidAccounts.requestAccountUserData(new AccountLoginCallback(mainPage2, 3));
                    }
                    mainPage2.openOnBoarding(OnboardingState.DEMO_TIME_OUT);
                    // Marks that onboarding was opened, so the not-login prompt below does not
                    // fire on the same call.
                    action = 1;
                }
			}
			if (action != 0) {
				return;
			}
			long lastPromptTime = PreferenceCache.getLong(0L, "notLoginPromptDialogTime", mainPage2);
			boolean shouldShow = true;
			int notLoginInterval = SysInfoManager.loadSysInfo().getNotLoginOnBoarding().getIntervalTime();
			if (lastPromptTime != 0L) {
				long currentTime = Calendar.getInstance().getTimeInMillis();
				long timeDiff = currentTime - lastPromptTime;
				// The prompt is held back only when the last one lies in the past and fewer whole
				// hours than the interval have passed; with an interval of 24, a prompt 10 hours
				// ago is held back, while a timestamp in the future lets it show.
				if (lastPromptTime < currentTime && (int)TimeUnit.MILLISECONDS.toHours(timeDiff) < notLoginInterval) {
					shouldShow = false;
				} else {
					shouldShow = true;
				}
			}
			if (!shouldShow) {
				return;
			}
			if (SysInfoManager.loadSysInfo().getNotLoginOnBoarding().getEnable()) {
				if (SysInfoManager.loadSysInfo().getNotLoginOnBoarding().getIntentToOnboarding()) {
					if (SysInfoManager.isCrossAppLoginEnabled()) {
						MbidAccounts.requestAccountUserData(new AccountLoginCallback(mainPage2, 2));
					}
					mainPage2.openOnBoarding(OnboardingState.NOT_LOGIN);
				} else {
					AccountPickerLauncher.launch(mainPage2, "oldUser");
				}
				// Stamps the prompt time for the throttle above; it is written only when the
				// not-login feature is enabled.
				PreferenceCache.putLong(Calendar.getInstance().getTimeInMillis(), "notLoginPromptDialogTime", mainPage2);
				PreferenceCache.putBoolean(mainPage2, "checknotlogin", false);
			}
			break;
		// Codes 2 and 3 act the same: with user data they open the account picker with it as the
		// "account" extra and finish the page.
		case 2:
			MainPage mainPage3 = (MainPage)context;
			if (userData == null) {
				return;
			}

			Intent intent = new Intent();
			intent.setClass(mainPage3, MbIdAccountPickerActivity.class);
			intent.putExtra("account", userData);
			startActivitySafely(mainPage3, intent);
			mainPage3.finish();
			break;
		case 3:
			MainPage mainPage4 = (MainPage)context;
			if (userData == null) {
				return;
			}

			Intent intent2 = new Intent();
			intent2.setClass(mainPage4, MbIdAccountPickerActivity.class);
			intent2.putExtra("account", userData);
			startActivitySafely(mainPage4, intent2);
			mainPage4.finish();
			break;
		default:
			MixerBox idManager = (MixerBox)context;
			if (userData == null) {
				return;
			}
			// The creator is stored only when it differs from this app's package string.
			if (!Objects.equals(userData.getCreateBy(), "lanmevia.mb32")) {
				PreferenceCache.putString(idManager, "LoginFromCrossApp", userData.getCreateBy());
			}
			break;
		}
	}

    /**
     * Logs the call, then starts the activity; a null intent is skipped after the log line.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
