/*
 * Holds the e-mail subscription dialog's ten views as final fields, so dialog code reaches the
 * input field, hint and content texts, image and the yes and no buttons directly, without
 * searching the layout by id; getRoot hands back the ConstraintLayout that contains them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_subscribe_email (the e-mail subscription dialog). */
public final class SubscribeEmailDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final TextView editTextHint;
    public final TextView editTextHint2;
    public final ImageView imageView;
    public final TextView contentText;
    public final TextView noButton;
    public final TextView subContentText;
    public final TextView titleText;
    public final TextView yesButton;

    /**
     * Stores each view as given; there are no lookups or null checks here, so the caller must pass
     * views from the matching layout.
     */
    public SubscribeEmailDialogBinding(ConstraintLayout root, EditText editText, TextView editTextHint, TextView editTextHint2, ImageView imageView, TextView contentText, TextView noButton, TextView subContentText, TextView titleText, TextView yesButton) {
        this.root = root;
        this.editText = editText;
        this.editTextHint = editTextHint;
        this.editTextHint2 = editTextHint2;
        this.imageView = imageView;
        this.contentText = contentText;
        this.noButton = noButton;
        this.subContentText = subContentText;
        this.titleText = titleText;
        this.yesButton = yesButton;
    }

    @Override
    public final View getRoot() {
        // Returns the same root layout object on every call.
        return this.root;
    }
}
