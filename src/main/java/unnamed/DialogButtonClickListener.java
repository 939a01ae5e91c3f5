/*
 * Click listener that forwards a dialog button press to a static submitReport handler. It passes
 * along the dialog, its text field and four strings captured at construction. The stored kind code
 * picks the handler on each click: BaseFragment's for 0, BaseDialogFragment's for anything else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.BaseDialogFragment;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0 for a BaseFragment, anything else for a BaseDialogFragment.
    public final int fragmentKind;
    public final Fragment fragment;
    public final Dialog dialog;
    public final EditText editText;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;

    public DialogButtonClickListener(Fragment fragment, Dialog dialog, EditText editText, String firstText, String secondText, String thirdText, String fourthText, int fragmentKind) {
        this.fragmentKind = fragmentKind;
        this.fragment = fragment;
        this.dialog = dialog;
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * The stored fragment is cast to the class the kind selects, so a kind of 0 paired with a
     * fragment that is not a BaseFragment fails with ClassCastException. The clicked view is
     * passed through as the last argument.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        EditText editText = this.editText;
        String firstText = this.firstText;
        String secondText = this.secondText;
        String thirdText = this.thirdText;
        String fourthText = this.fourthText;
        switch (this.fragmentKind) {
            case 0:
                BaseFragment.submitReport((BaseFragment) fragment, dialog, editText, firstText, secondText, thirdText, fourthText, view);
                return;
            default:
                BaseDialogFragment.submitReport((BaseDialogFragment) fragment, dialog, editText, firstText, secondText, thirdText, fourthText, view);
                return;
        }
    }
}
