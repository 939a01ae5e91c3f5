/*
 * Reacts to edits in the input fields of several screens, mostly by enabling, dimming or restyling
 * a submit button from the current text. Each callback switches on kind, casts target to that
 * screen's type and reads its bindings, button fields or validator. A target that does not match
 * its kind fails with ClassCastException. Email fields are trimmed and checked with
 * EmailValidator.isEmailValid, two subscribe screens use isPasswordValid, and one kind filters a
 * song list as the user types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * One watcher shared by many screens. The kind field picks both the behaviour and the type that
 * target is cast to on every callback. (Kinds 0 and 1, the library roles of Material's SearchView
 * and TextInputLayout, are in MultiTextWatcherInternals; kind 2's afterTextChanged, constructed
 * nowhere, is in MultiTextWatcherUnreached.)
 */
public final class MultiTextWatcher implements TextWatcher {
    // Selects which screen's behaviour this watcher applies to the target.
    public final int kind;
    /**
     * The screen or adapter whose views are updated; it is held by a strong reference for as long
     * as the watcher lives.
     */
    public final Object target;

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only kinds 2 and 3 look at the text here, and only to reject a null s; every other kind
        // ignores this callback.
        switch (this.kind) {
            case 2:
            case 3:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            case 4:
            case 5:
                return;
            case 6:
                // Once any text exists, the done button is enabled at full opacity with a gray
                // stroke background. Empty text disables it, halves its alpha and clears its
                // background with resource 0.
                if (s.length() > 0) {
                    ((TextView) ((SongEditDialog) this.target).doneButton).setEnabled(true);
                    ((TextView) ((SongEditDialog) this.target).doneButton).setAlpha(1.0f);
                    ((TextView) ((SongEditDialog) this.target).doneButton).setBackgroundResource(R.drawable.bg_dialog_button_gray_stroke);
                    return;
                } else {
                    ((TextView) ((SongEditDialog) this.target).doneButton).setEnabled(false);
                    ((TextView) ((SongEditDialog) this.target).doneButton).setAlpha(0.5f);
                    ((TextView) ((SongEditDialog) this.target).doneButton).setBackgroundResource(0);
                    return;
                }
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            case 11:
                // Empty comment text disables the post button and paints it gray; any text enables
                // it again in blue.
                if (s.length() == 0) {
                    ((PlaylistCommentsFragment) this.target).postButton.setEnabled(false);
                    ((PlaylistCommentsFragment) this.target).postButton.setBackgroundColor(((PlaylistCommentsFragment) this.target).getResources().getColor(R.color.gray));
                    return;
                } else {
                    ((PlaylistCommentsFragment) this.target).postButton.setEnabled(true);
                    ((PlaylistCommentsFragment) this.target).postButton.setBackgroundColor(((PlaylistCommentsFragment) this.target).getResources().getColor(R.color.blue));
                    return;
                }
            case 12:
                // Each change re-runs the song adapter's filter with the whole text, then shows
                // the clear button only while the query is non-empty.
                OfflineMusicPagerAdapter offlineMusicPagerAdapter = (OfflineMusicPagerAdapter) this.target;
                offlineMusicPagerAdapter.songAdapter.getFilter().filter(s);
                if (s.length() > 0) {
                    offlineMusicPagerAdapter.clearSearchButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    offlineMusicPagerAdapter.clearSearchButton.setVisibility(View.GONE);
                    return;
                }
            case 13:
                return;
            // Kinds outside 0 to 13 treat target as the onboarding screen and hide its hint on any
            // change.
            default:
                ((OnBoardingActivity) this.target).binding.editTextHint.setVisibility(View.GONE);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            case 3:
                Intrinsics.checkNotNullParameter(s, "s");
                Button connectButton = ((MbIdConnectActivity) this.target).binding.btYes;
                EmailValidator connectValidator = ((MbIdConnectActivity) this.target).getModel();
                String connectText = s.toString();
                // getClass() only throws NullPointerException when there is no model; the
                // validation called below is static.
                connectValidator.getClass();
                int connectEnd = connectText.length() - 1;
                int connectStart = 0;
                boolean connectStartFound = false;
                while (connectStart <= connectEnd) {
                    boolean connectIsWhitespace = Intrinsics.compare((int) connectText.charAt(!connectStartFound ? connectStart : connectEnd), 32) <= 0;
                    if (connectStartFound) {
                        if (!connectIsWhitespace) {
                            break;
                        }
                        connectEnd--;
                    } else if (connectIsWhitespace) {
                        connectStart++;
                    } else {
                        connectStartFound = true;
                    }
                }
                // end is inclusive, hence end + 1 in subSequence.
                connectButton.setEnabled(EmailValidator.isEmailValid(connectText.subSequence(connectStart, connectEnd + 1).toString()));
                return;
            case 4:
                ((CommentFieldController) this.target).updateSendButton();
                return;
            case 5:
                ((FeedItemAdapter) this.target).updateSendButton();
                return;
            case 6:
                return;
            case 7:
                ForceEmsDialogFragment forceEmsDialogFragment = (ForceEmsDialogFragment) this.target;
                View view = forceEmsDialogFragment.binding.tvYesBtn;
                EmailValidator emsValidator = forceEmsDialogFragment.viewModel;
                // String.trim strips the same characters, code 32 and below, that the loop in kind
                // 3 skips.
                String emsEmail = s.toString().trim();
                emsValidator.getClass();
                ((Button) view).setEnabled(EmailValidator.isEmailValid(emsEmail));
                return;
            case 8:
                ((BaseDialog) this.target).getClass();
                throw null;
            case 9:
                // Three layouts are tried in order: the new prompt when it is enabled, else the
                // cross-reference layout, else the settings layout. Each one enables its own
                // submit button from the trimmed email.
                if (((LoginPromptDialogFragment) this.target).newPromptEnabled) {
                    View newLayoutButton = (View) ((LoginPromptDialogFragment) this.target).newLayoutBinding.ninth;
                    LoginPromptDialogFragment newLayoutFragment = (LoginPromptDialogFragment) this.target;
                    EmailValidator newLayoutValidator = newLayoutFragment.viewModel;
                    String newLayoutEmail = s.toString().trim();
                    newLayoutValidator.getClass();
                    ((Button) newLayoutButton).setEnabled(EmailValidator.isEmailValid(newLayoutEmail));
                    return;
                } else if (((LoginPromptDialogFragment) this.target).isCrossReferenceLayout()) {
                    View crossReferenceButton = (View) ((LoginPromptDialogFragment) this.target).crossReferenceBinding.ninth;
                    LoginPromptDialogFragment crossReferenceFragment = (LoginPromptDialogFragment) this.target;
                    EmailValidator crossReferenceValidator = crossReferenceFragment.viewModel;
                    String crossReferenceEmail = s.toString().trim();
                    crossReferenceValidator.getClass();
                    ((Button) crossReferenceButton).setEnabled(EmailValidator.isEmailValid(crossReferenceEmail));
                    return;
                } else {
                    View settingButton = ((LoginPromptDialogFragment) this.target).settingBinding.submitButton;
                    LoginPromptDialogFragment settingFragment = (LoginPromptDialogFragment) this.target;
                    EmailValidator settingValidator = settingFragment.viewModel;
                    String settingEmail = s.toString().trim();
                    settingValidator.getClass();
                    settingButton.setEnabled(EmailValidator.isEmailValid(settingEmail));
                    return;
                }
            case 10:
                EmailValidator dialogValidator = ((SubscribeEmailDialog) this.target).viewModel;
                String dialogInput = s.toString();
                dialogValidator.getClass();
                // Kinds 10 and 13 apply isPasswordValid to the untrimmed text and pair enabled
                // with full alpha, disabled with half alpha.
                if (EmailValidator.isPasswordValid(dialogInput)) {
                    ((TextView) ((SubscribeEmailDialog) this.target).binding.yesButton).setAlpha(1.0f);
                    ((TextView) ((SubscribeEmailDialog) this.target).binding.yesButton).setEnabled(true);
                    return;
                } else {
                    ((TextView) ((SubscribeEmailDialog) this.target).binding.yesButton).setAlpha(0.5f);
                    ((TextView) ((SubscribeEmailDialog) this.target).binding.yesButton).setEnabled(false);
                    return;
                }
            case 11:
                return;
            case 12:
                return;
            case 13:
                EmailValidator fragmentValidator = ((SubscribeEmailFragment) this.target).viewModel;
                String fragmentInput = s.toString();
                fragmentValidator.getClass();
                if (EmailValidator.isPasswordValid(fragmentInput)) {
                    ((TextView) ((SubscribeEmailFragment) this.target).binding.ninth).setAlpha(1.0f);
                    ((TextView) ((SubscribeEmailFragment) this.target).binding.ninth).setEnabled(true);
                    return;
                } else {
                    ((TextView) ((SubscribeEmailFragment) this.target).binding.ninth).setAlpha(0.5f);
                    ((TextView) ((SubscribeEmailFragment) this.target).binding.ninth).setEnabled(false);
                    return;
                }
            // Any other kind treats target as the onboarding screen. The next button follows email
            // validity, and the autocomplete popup is handled only when one exists.
            default:
                View nextButton = ((OnBoardingActivity) this.target).binding.yesButton;
                EmailValidator onBoardingValidator = ((OnBoardingActivity) this.target).viewModel;
                String onBoardingEmail = s.toString().trim();
                onBoardingValidator.getClass();
                nextButton.setEnabled(EmailValidator.isEmailValid(onBoardingEmail));
                if (((OnBoardingActivity) this.target).emailAutoCompletePopup != null) {
                    int length = ((OnBoardingActivity) this.target).binding.emailEditText.getText().toString().length();
                    // The popup drops down 20 pixels below the field and logs an impression when
                    // the text ends with '@' after at least one other character and the popup is
                    // not already showing. "a@" qualifies; "@" alone does not.
                    if (length > 1 && "@".equals(((OnBoardingActivity) this.target).binding.emailEditText.getText().toString().substring(((OnBoardingActivity) this.target).binding.emailEditText.getText().toString().length() - 1)) && !((OnBoardingActivity) this.target).emailAutoCompletePopup.isShowing()) {
                        ((OnBoardingActivity) this.target).logEmailAutoCompleteAction("impression");
                        ((OnBoardingActivity) this.target).emailAutoCompletePopup.showAsDropDown(((OnBoardingActivity) this.target).binding.emailEditText, 0, 20);
                    }
                    // A pendingState larger than the current length also shows the popup and logs
                    // an impression, whatever the '@' check above decided.
                    if (((OnBoardingActivity) this.target).pendingState > length) {
                        ((OnBoardingActivity) this.target).logEmailAutoCompleteAction("impression");
                        ((OnBoardingActivity) this.target).emailAutoCompletePopup.showAsDropDown(((OnBoardingActivity) this.target).binding.emailEditText, 0, 20);
                    }
                    // A length is never negative, so this dismisses the popup only when the field
                    // is empty.
                    if (length <= 0) {
                        ((OnBoardingActivity) this.target).emailAutoCompletePopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public MultiTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
