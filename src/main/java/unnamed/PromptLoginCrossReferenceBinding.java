package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_prompt_login_cross_reference, the login prompt's layout for the cross-reference
 * test groups (LoginPromptDialogFragment).
 */
public final class PromptLoginCrossReferenceBinding {
    public final ConstraintLayout root;
    public final EditText emailInput;
    public final TextView notSupportView;
    public final TextView contentView;
    public final TextView emailTitleView;
    public final Button noButton;
    public final TextView titleView;
    public final Button submitButton;

    public PromptLoginCrossReferenceBinding(ConstraintLayout root, EditText emailInput, ImageView image,
            TextView notSupportView, TextView contentView, TextView emailTitleView, Button noButton, TextView titleView,
            Button submitButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.notSupportView = notSupportView;
        this.contentView = contentView;
        this.emailTitleView = emailTitleView;
        this.noButton = noButton;
        this.titleView = titleView;
        this.submitButton = submitButton;
    }
}
