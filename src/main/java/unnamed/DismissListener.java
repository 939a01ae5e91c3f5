package unnamed;

import android.content.DialogInterface;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * One dismiss listener for several screens: kind picks the case, and target must have the type
 * that case casts it to.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 5:
                // The continue-with-email sheet closed: put the keyboard away.
                ((OnBoardingActivity) target).hideKeyboard();
                return;
            default:
                return;
        }
    }
}
