/*
 * Reacts to a dialog closing on the email verification screen, using the activity captured at
 * construction. The login path requests verification for a non-empty email, updates two saved
 * flags, posts a bus event and then starts login; the other path only hides the keyboard.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Mode 0 ends the verify flow and goes to login. Any other mode hides the soft keyboard through
 * KeyboardUtils.
 */
public final class EmailVerifyDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MBEmailVerifyActivity activity;

    public EmailVerifyDismissListener(MBEmailVerifyActivity mBEmailVerifyActivity, int i) {
        this.mode = i;
        this.activity = mBEmailVerifyActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.mode;
        MBEmailVerifyActivity mBEmailVerifyActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MBEmailVerifyActivity.DEFAULT_FLAG;
                Preconditions2.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                // An empty email skips the request; otherwise sharedViewModel must already be set,
                // or an uninitialized-property exception is thrown and none of the later steps
                // run.
                if (!Preconditions2.areEqual("", mBEmailVerifyActivity.email)) {
                    EmailValidator sharedViewModel = mBEmailVerifyActivity.sharedViewModel;
                    if (sharedViewModel == null) {
                        Preconditions2.throwUninitializedPropertyAccessException("sharedViewModel");
                        throw null;
                    }
                    sharedViewModel.requestVerification(mBEmailVerifyActivity.email, "authConnect", mBEmailVerifyActivity.flowType.getTypeStr());
                }
                // Only a flow whose type string equals the onboarding banner type sets
                // hasshownewonboarding.
                if (Preconditions2.areEqual(mBEmailVerifyActivity.flowType.getTypeStr(), BannerType2.ON_BOARDING.getTypeStr())) {
                    PreferenceCache.putBoolean(mBEmailVerifyActivity, "hasshownewonboarding", true);
                }
                // needbindingmbid is cleared for every flow, before the event and the login start.
                PreferenceCache.putBoolean(mBEmailVerifyActivity, "needbindingmbid", false);
                BusEvent busEvent = new BusEvent(30);
                busEvent.isShown = false;
                EventBus.getDefault().post(busEvent);
                // Login starts last, after the flags are written, with no extras.
                MixerBoxUtils.startLoginWithExtras(mBEmailVerifyActivity, null);
                return;
            default:
                int i3 = MBEmailVerifyActivity.DEFAULT_FLAG;
                Preconditions2.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                // Creates the shared KeyboardUtils instance on first use; hideKeyboard itself is
                // called statically with the activity.
                if (KeyboardUtils.instance == null) {
                    KeyboardUtils.instance = new KeyboardUtils(7);
                }
                KeyboardUtils dialogFlowManager = KeyboardUtils.instance;
                dialogFlowManager.getClass();
                KeyboardUtils.hideKeyboard(mBEmailVerifyActivity);
                return;
        }
    }
}
