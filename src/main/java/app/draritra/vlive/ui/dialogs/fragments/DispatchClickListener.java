package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

// Forwards a click to one of several handlers, chosen by kind. Kinds 0, 4 and the default (handlers
// that nothing constructs, of the audience invitation's adapter and of the profile's dialogs) are in
// DispatchClickListenerUnreached.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * The types of target and extra depend on kind. A mismatch throws ClassCastException when the
     * click happens.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: SearchUserDialogFragment.SearchUserAdapter.onFollowInfoClick(
                    (SearchUserDialogFragment.SearchUserAdapter) this.target,
                    (UserFollowInfo) this.extra, view); break;
            case 2: UserProfileDialogFragment.RecommendUserAdapter.onItemClick(
                    (UserProfileDialogFragment.RecommendUserAdapter) this.target,
                    (String) this.extra, view); break;
            case 3: BaseDialogFragment.hideKeyboardAndDismiss(
                    (EditText) this.target, (Dialog) this.extra, view); break;
        }
    }
}
