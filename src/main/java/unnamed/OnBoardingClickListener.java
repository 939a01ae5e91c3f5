/*
 * One click listener class serves several onboarding controls: the action number fixed at
 * construction picks the behaviour, and every branch works on the owning activity's views, popups
 * and flags. Actions 0 and 3 open the other login choices as a popup or a bottom sheet, and 1 and
 * 4 open the email dialog. Action 2 checks the typed email, 5 skips ahead to the login activity
 * and 6 opens the account picker. Any other number dismisses the email autocomplete popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingActivity activity;

    public OnBoardingClickListener(OnBoardingActivity onBoardingActivity, int action) {
        this.action = action;
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OnBoardingActivity onBoardingActivity = this.activity;
        switch (action) {
            case 0: {
                int flag = OnBoardingActivity.DEFAULT_FLAG;
                // The click is logged before the popup check, so it is recorded even when no popup
                // exists and nothing is shown.
                onBoardingActivity.logLoginButtonClick("other_login_methods");
                PopupWindow popup = onBoardingActivity.haveAccountPopup;
                if (popup != null) {
                    if (popup.isShowing()) {
                        onBoardingActivity.haveAccountPopup.dismiss();
                        return;
                    }
                    // A showing popup is dismissed; otherwise it is shown below the anchor, 20 pixels
                    // down; the anchor follows the black or default background.
                    onBoardingActivity.binding.arrowImage.setImageDrawable(ContextCompat.getDrawable(onBoardingActivity, R.drawable.arrow_up_shape));
                    // On this show path the arrow has just been switched to its up shape; the
                    // dismiss path above leaves the arrow unchanged.
                    TextView anchor = "black".equals(onBoardingActivity.onBoardingLogin.getUISetting().getBackgroundImg()) ? onBoardingActivity.binding.hintLabel : onBoardingActivity.binding.alreadyHaveAccountText;
                    PopupWindow shownPopup = onBoardingActivity.haveAccountPopup;
                    shownPopup.showAsDropDown(anchor, 0, 20);
                    return;
                }
                return;
            }
            case 1: {
                int flag = OnBoardingActivity.DEFAULT_FLAG;
                onBoardingActivity.showContinueWithEmailDialog();
                // haveAccountPopup must already be set here, because it is dismissed without a
                // null check after the email dialog is requested.
                onBoardingActivity.haveAccountPopup.dismiss();
                return;
            }
            case 2: {
                String trim = onBoardingActivity.binding.emailEditText.getText().toString().trim();
                // The account picker opens only when the picker setting is on and the trimmed text
                // is empty. In every other case, including empty text with the setting off, the
                // text goes to isSupportedEmail.
                if (!onBoardingActivity.onBoardingLogin.getUISetting().getChangeAccountPickerType() || !"".equals(trim)) {
                    boolean supported = EmsDialogManager.isSupportedEmail(trim);
                    TextView warningText = onBoardingActivity.binding.editTextHint;
                    if (supported) {
                        onBoardingActivity.showEmailConfirmDialog(trim, "continue_with_email");
                        return;
                    }
                    // For input "x@y" the message is formatted with "y"; with no '@', indexOf
                    // returns -1 and the whole text is used.
                    String message = onBoardingActivity.getResources().getString(R.string.ems_email_not_support_warning_message);
                    // The warning message is formatted with the typed address's domain.
                    warningText.setText(String.format(message, trim.substring(trim.indexOf('@') + 1)));
                    onBoardingActivity.binding.editTextHint.setVisibility(View.VISIBLE);
                    return;
                }
                AccountPickerLauncher.launch(onBoardingActivity, onBoardingActivity.fromSource);
                return;
            }
            case 3: {
                int flag = OnBoardingActivity.DEFAULT_FLAG;
                onBoardingActivity.logLoginButtonClick("other_login_methods");
                // The button disappears once the bottom sheet takes over.
                onBoardingActivity.binding.alreadyHaveAccountBottomText.setVisibility(View.GONE);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(onBoardingActivity.binding.bottomSheet);
                // Turning hideable off before expanding keeps the sheet from being swiped to the
                // hidden state.
                behavior.setHideable(false);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 4: {
                int flag = OnBoardingActivity.DEFAULT_FLAG;
                onBoardingActivity.showContinueWithEmailDialog();
                return;
            }
            case 5: {
                int flag = OnBoardingActivity.DEFAULT_FLAG;
                onBoardingActivity.hideKeyboard();
                onBoardingActivity.logLoginButtonClick("skip");
                // The keyboard is hidden and the skip logged first; the flag and the stored
                // preference are set before the login activity starts.
                onBoardingActivity.isEmailVerifying = true;
                PreferenceCache.putBoolean(onBoardingActivity, "hasshownewonboarding", true);
                MixerBoxUtils.startLoginActivity(onBoardingActivity, onBoardingActivity.isLogIn, onBoardingActivity.extras);
                return;
            }
            case 6:
                AccountPickerLauncher.launch(onBoardingActivity, onBoardingActivity.fromSource);
                return;
            // Any action above 6 lands here. It acts only when the autocomplete popup is showing,
            // and then logs "cancel" before dismissing it.
            default: {
                PopupWindow autoCompletePopup = onBoardingActivity.emailAutoCompletePopup;
                if (autoCompletePopup != null && autoCompletePopup.isShowing()) {
                    onBoardingActivity.logEmailAutoCompleteAction("cancel");
                    onBoardingActivity.emailAutoCompletePopup.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
