/*
 * Resolves every view of the inflated login prompt once and keeps it in a final field for the
 * dialog code. inflate is the only way in: it inflates the layout and hands the root to the
 * private constructor, which looks up each id through find in field order. The first id the layout
 * lacks stops construction with a NullPointerException naming that resource, so no binding ever
 * exists with a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import lanmevia.mb32.R;

/** Views of dialog_prompt_login, the login prompt's default layout (LoginPromptDialogFragment). */
public final class SettingPromptBinding {
    public final ConstraintLayout root;
    public final TextView closeButton;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView listItem0;
    public final TextView listItem1;
    public final TextView listItem2;
    public final TextView listItem3;
    public final TextView listItem4;
    public final TextView emailSubtitle;
    public final EditText emailInput;
    public final TextView notSupportWarning;
    public final Button submitButton;
    public final Button discardButton;

    private SettingPromptBinding(View root) {
        // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException
        // before any child is looked up.
        this.root = (ConstraintLayout) root;
        this.closeButton = find(root, R.id.prompt_close_button);
        this.titleView = find(root, R.id.prompt_title);
        this.contentView = find(root, R.id.prompt_content);
        this.listItem0 = find(root, R.id.prompt_list_item_0);
        this.listItem1 = find(root, R.id.prompt_list_item_1);
        this.listItem2 = find(root, R.id.prompt_list_item_2);
        this.listItem3 = find(root, R.id.prompt_list_item_3);
        this.listItem4 = find(root, R.id.prompt_list_item_4);
        this.emailSubtitle = find(root, R.id.prompt_email_subtitle);
        this.emailInput = find(root, R.id.prompt_email_input);
        this.notSupportWarning = find(root, R.id.prompt_not_support_warning);
        this.submitButton = find(root, R.id.prompt_login_button);
        this.discardButton = find(root, R.id.prompt_discard_button);
    }

    /** Inflates the layout under container without attaching it; a missing view throws. */
    public static SettingPromptBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the new view detached; container only supplies the layout
        // parameters, and the dialog attaches the view itself.
        return new SettingPromptBinding(inflater.inflate(R.layout.dialog_prompt_login, container, false));
    }

    private static <T extends View> T find(View root, int id) {
        // Only the views below root are searched; root itself never matches an id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name of the missing id rather than its number,
            // so the failing view can be read straight from the error.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
