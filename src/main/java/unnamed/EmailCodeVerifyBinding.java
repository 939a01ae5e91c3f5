package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_onboarding_email_code_login_verification (the newer code-entry screen of
 * MBEmailVerifyActivity). errorText is tv_notice, shown when a code is refused and hidden again
 * while a new code is typed; successLayout is tv_verify, shown once the code is accepted.
 */
public final class EmailCodeVerifyBinding {
    public final ConstraintLayout root;
    public final EditText inputView1;
    public final EditText inputView2;
    public final EditText inputView3;
    public final EditText inputView4;
    public final EditText inputView5;
    public final EditText inputView6;
    public final ProgressBar progressView;
    public final TextView errorText;
    public final TextView userEmailView;
    public final TextView successLayout;

    public EmailCodeVerifyBinding(ConstraintLayout root, TextView cancelButton, ConstraintLayout background,
            TextView instructionContent, TextView instructionTitle, EditText inputView1, EditText inputView2,
            EditText inputView3, EditText inputView4, EditText inputView5, EditText inputView6,
            LinearLayout inputGroup, TextView okButton, ProgressBar progressView, TextView errorText,
            TextView userEmailView, TextView successLayout) {
        this.root = root;
        this.inputView1 = inputView1;
        this.inputView2 = inputView2;
        this.inputView3 = inputView3;
        this.inputView4 = inputView4;
        this.inputView5 = inputView5;
        this.inputView6 = inputView6;
        this.progressView = progressView;
        this.errorText = errorText;
        this.userEmailView = userEmailView;
        this.successLayout = successLayout;
    }
}
