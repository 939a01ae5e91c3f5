package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_onboarding_email_login_verification that EmailVerificationLoginActivity uses.
 * The constructor takes every view the activity looks up; the ones it never touches are not kept.
 */
public final class EmailVerificationLoginBinding {
    public final ConstraintLayout root;
    public final Button cancelButton;
    public final Button okButton;
    public final ProgressBar progressBar;
    public final TextView hintView;
    public final TextView userEmailView;

    public EmailVerificationLoginBinding(ConstraintLayout root, Button cancelButton, TextView instructionContent,
            TextView instructionTitle, Button okButton, ConstraintLayout okButtonLayout, ProgressBar progressBar,
            TextView hintView, TextView noticeView, TextView userEmailView, TextView verifyView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.userEmailView = userEmailView;
    }
}
