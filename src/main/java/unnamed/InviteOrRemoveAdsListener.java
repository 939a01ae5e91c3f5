/*
 * A click handler whose action value picks one of two paths. 0 checks the stored ad-free expiry
 * and the invite count, then shows a toast or asks the server to use a referral bonus. Any other
 * value tracks the click and opens a share chooser with the invite text. Both paths do nothing
 * more when page is null.
 */
package unnamed;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import java.util.Date;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class InviteOrRemoveAdsListener implements View.OnClickListener {
    public final int action;
    public final ReferralFragment controller;
    public final MainPage page;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MainPage page = this.page;
        ReferralFragment controller = this.controller;
        switch (action) {
            case 0:
                if (page != null) {
                    Date date = new Date();
                    // The fragment's expiry is refreshed from stored data before it is compared
                    // with the current time, so a running ad-free period is reported with its
                    // expiry date.
                    controller.removeAdUntilMillis = AlertHelper.getRemoveAdUntilMillis(page);
                    if (controller.removeAdUntilMillis > date.getTime()) {
                        String expiryDate = DateFormat.getDateFormat(page).format(new Date(controller.removeAdUntilMillis));
                        MixerBoxUtils.showToast(1, page, String.format(page.getResources().getString(R.string.ads_already_removed), expiryDate));
                    } else if (controller.friendsInvited == 0) {
                        MixerBoxUtils.showToast(1, page, page.getResources().getString(R.string.invite_friends_remove_ads));
                    } else {
                        // Reached only when the period has expired and the invite count is
                        // nonzero. The server call is handled by ReferralCallback, which receives
                        // the fragment and the page.
                        ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("consumeReferralBonus"), new ReferralCallback(controller, page, page, 1));
                    }
                }
                return;

            default:
                ReferralFragment.trackClick(controller, page, "invite_friends", true);
                if (page != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The page's currentTag is put into the invite message.
                    intent.putExtra("android.intent.extra.TEXT", String.format(page.getResources().getString(R.string.invite_friend_msg), page.currentTag));
                    safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(controller, Intent.createChooser(intent, null));
                }
                return;
        }
    }

    public InviteOrRemoveAdsListener(ReferralFragment controller, MainPage page, int action) {
        this.action = action;
        this.controller = controller;
        this.page = page;
    }

    /**
     * Logs the call, then starts the activity from the fragment. A null intent is logged but not
     * started.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        fragment.startActivity(intent);
    }
}
