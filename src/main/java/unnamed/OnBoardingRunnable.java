/*
 * Runnable that applies one outcome of an email step to an OnBoardingActivity, chosen by mode.
 * Mode 0 hides the keyboard and, if login is enabled, logs the click and marks verification as in
 * progress. Mode 1 shows the message as a toast, and any other mode shows an alert dialog built
 * from the message. Each path restores the progress bar, Yes button and continue text only while
 * onBoardingLogin is enabled.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;

public final class OnBoardingRunnable implements Runnable {

    public final int mode;
    public final OnBoardingActivity activity;
    public final String message;

    public OnBoardingRunnable(OnBoardingActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.hideKeyboard();
                if (activity.onBoardingLogin.getEnable()) {
                    activity.logLoginButtonClick(message);
                    // Only this mode sets isEmailVerifying to true, and only when login is
                    // enabled; the other modes clear it in every case.
                    activity.isEmailVerifying = true;
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.yesButton.setEnabled(true);
                    activity.updateContinueButtonText();
                    activity.setViewsVisibility(View.VISIBLE);
                }
                break;
            case 1:
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // Here the flag is cleared before the enable check, unlike mode 0, which sets it
                // inside the check.
                activity.isEmailVerifying = false;
                if (activity.onBoardingLogin.getEnable()) {
                    activity.setViewsVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.yesButton.setEnabled(true);
                    activity.updateContinueButtonText();
                }
                break;
            default:
                activity.isEmailVerifying = false;
                if (activity.onBoardingLogin.getEnable()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.yesButton.setEnabled(true);
                    activity.updateContinueButtonText();
                }

                // The localized text is a format string whose placeholder receives message.
                String alertMessage = String.format(activity.getString(R.string.email_bounce_alert_general_message), message);
                // The dialog is kept in accountDialog, and its OK button runs an OnBoardingTask
                // with code 5.
                activity.accountDialog = (android.app.AlertDialog) DialogUtils.createDialog(activity, activity.getString(R.string.email_bounce_alert_title), alertMessage, activity.getString(R.string.dialog_ok), new OnBoardingTask(activity, 5));
                activity.accountDialog.show();
                break;
        }
    }
}
