package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of dialog_prompt_login_new, the login prompt's newer layout (LoginPromptDialogFragment). */
public final class PromptLoginNewBinding {
    public final ConstraintLayout root;
    public final EditText emailInput;
    public final LinearLayout listLayout;
    public final TextView closeButton;
    public final TextView contentView;
    public final Button noButton;
    public final TextView titleView;
    public final Button submitButton;

    public PromptLoginNewBinding(ConstraintLayout root, EditText emailInput, ImageView image, LinearLayout listLayout,
            TextView closeButton, TextView contentView, Button noButton, TextView titleView, Button submitButton) {
        this.root = root;
        this.emailInput = emailInput;
        this.listLayout = listLayout;
        this.closeButton = closeButton;
        this.contentView = contentView;
        this.noButton = noButton;
        this.titleView = titleView;
        this.submitButton = submitButton;
    }
}
