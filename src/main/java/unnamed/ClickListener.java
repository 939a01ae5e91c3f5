/*
 * Routes one click to one of four static handlers. The handler is chosen by the kind given to the
 * constructor and receives the stored target. That target must have the matching type, or the cast
 * fails when the click happens.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.FollowDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0, 1 and 2 pick the dialog-fragment handlers. Every other value, not just 3, falls
        // to the settings handler, which expects an AppCompatEditText target.
        switch (kind) {
            case 0:
                AudienceInvitationDialogFragment.query((AudienceInvitationDialogFragment) target, view);
                return;
            case 1:
                FollowDialogFragment.query((FollowDialogFragment) target, view);
                return;
            case 2:
                SearchUserDialogFragment.query((SearchUserDialogFragment) target, view);
                return;
            default:
                SettingsDialogFragment.onEditTextClick((AppCompatEditText) target, view);
                return;
        }
    }

    public ClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
