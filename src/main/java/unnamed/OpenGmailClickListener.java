/*
 * Handles a click on the email-verify screen. It logs an "openGmail" button click through the
 * activity, then starts the stored intent through safedkStartActivity. Mode 0 and every other mode
 * run the same two steps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class OpenGmailClickListener implements View.OnClickListener {
    public final int mode;
    public final MBEmailVerifyActivity activity;
    public final Intent intent;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The click is logged before the start, so it is recorded even when the intent is
                // null and nothing opens.
                activity.logLoginButtonClick("openGmail");
                safedkStartActivity(activity, intent);
                return;
            default:
                activity.logLoginButtonClick("openGmail");
                safedkStartActivity(activity, intent);
                return;
        }
    }

    public OpenGmailClickListener(MBEmailVerifyActivity mBEmailVerifyActivity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = mBEmailVerifyActivity;
        this.intent = intent;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Context context, Intent intent) {
        // This log line is written on every call, including when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
