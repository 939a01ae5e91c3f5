package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * The views and flags of one shown review questionnaire, read by ReviewDialogClickListener:
 * the dialog, its five answer boxes, the "other" box with its free-text field, the activity that
 * shows it and whether the review prompt opened it.
 */
public final class ReviewPromptState {
    public Activity activity;
    public Dialog dialog;
    public CheckBox[] checkBoxes;
    public CheckBox otherCheckBox;
    public EditText otherInput;
    public boolean fromReviewPrompt;
}
