/*
 * Click listener for the email verification activity, where the flag fixed at construction picks
 * what a click does.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.account.MBEmailVerifyActivity;

public final class EmailVerifyClickListener implements View.OnClickListener {

    public final int DEFAULT_FLAG;

    public final MBEmailVerifyActivity activity;

    @Override
    public final void onClick(View v) {
        // Flag 0 sends the click through onBackPressed, so the activity's back handling runs; any
        // other value calls finish directly.
        switch (DEFAULT_FLAG) {
            case 0: {
                Preconditions2.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                break;
            }
            default: {
                Preconditions2.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                break;
            }
        }
    }

    public EmailVerifyClickListener(MBEmailVerifyActivity activity, int BTN_BACK) {
        this.DEFAULT_FLAG = BTN_BACK;
        this.activity = activity;
    }
}
