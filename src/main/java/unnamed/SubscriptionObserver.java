/*
 * Handles subscription results by telling the user on the main page whether subscribing succeeded.
 * Mode 0 expects a Boolean: true shows a success dialog and saves the opt-in time, and false shows
 * a toast chosen from the view model's error code and source, then clears the prompt flag. Any
 * other mode only casts the value to Integer and returns.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class SubscriptionObserver implements Observer {
    public final int mode;
    public final MainPage page;

    public SubscriptionObserver(int mode, MainPage mainPage) {
        this.mode = mode;
        this.page = mainPage;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Dialog dialog;

        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                final MainPage mainPage = this.page;
                if (booleanValue) {
                    dialog = DialogUtils.createAlertDialog(mainPage, mainPage.getResources().getString(R.string.ems_subscription_success_title), mainPage.getResources().getString(R.string.ems_campaign_subscription_success_message), mainPage.getResources().getString(R.string.got_it), null);
                    // The dialog is skipped while the page is finishing, but the opt-in time is
                    // still saved.
                    if (!mainPage.isFinishing()) {
                        dialog.show();
                    }
                    PreferenceCache.putLong(System.currentTimeMillis(), "emsoptedinat", mainPage);
                } else {
                    // Error code 43 wins over the source check; otherwise the subscription page
                    // source gets a generic try-again message and every other source gets a
                    // retry-later message.
                    if (mainPage.mainViewModel.subscriptionErrorCode == 43) {
                        lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.email_not_valid_alert_message), Toast.LENGTH_LONG);
                    } else if (mainPage.mainViewModel.subscriptionSource.equals("subscriptionPage")) {
                        lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                    } else {
                        lanmevia.mb32.utils.MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.ems_subscription_failure_retry_later_message), Toast.LENGTH_LONG);
                    }

                    // Writes false under the prompt flag key after any failure, whichever toast
                    // was shown.
                    PreferenceCache.putBoolean(mainPage, "hasshowemsprompt", false);
                }

                return;
            default:
                // Only the cast runs here, so a non-Integer value throws ClassCastException.
                Integer num = (Integer) obj;
                return;
        }
    }
}
