/*
 * Holds the views of one dialog layout as final fields, set once by the constructor and never
 * changed afterwards. The class inflates nothing and finds no views itself, so the caller must
 * pass views that match the layout.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_force_ems_full_page (ForceEmsDialogFragment): the email field, the texts, the
 * close text and the confirm button.
 */
public final class ForceEmsDialogBinding {
    public final ConstraintLayout root;
    public final EditText etEmail;
    public final TextView subContent;
    public final TextView tvClose;
    public final TextView tvContent;
    public final TextView tvTitle;
    public final Button tvYesBtn;

    /**
     * subContent, tvClose, tvContent and tvTitle are four TextView parameters in a row, so passing
     * two of them in the wrong order still compiles and binds the wrong views.
     */
    public ForceEmsDialogBinding(ConstraintLayout root, EditText etEmail, TextView subContent, TextView tvClose,
            TextView tvContent, TextView tvTitle, Button tvYesBtn) {
        this.root = root;
        this.etEmail = etEmail;
        this.subContent = subContent;
        this.tvClose = tvClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvYesBtn = tvYesBtn;
    }
}
