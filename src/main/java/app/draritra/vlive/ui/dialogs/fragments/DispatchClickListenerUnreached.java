package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.view.View;

import app.draritra.vlive.protocol.model.model.User;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;

/**
 * Kinds 0, 4 and the default of DispatchClickListener, moved here verbatim from
 * DispatchClickListener.onClick(). Nothing in this version of the app constructs them, and their
 * handlers (AudienceInvitationDialogFragment's InviteAudienceAdapter, a dialog of the
 * UserProfileDialogFragment and its Instagram connect) exist nowhere, so this file is left out of
 * the build.
 */
public final class DispatchClickListenerUnreached implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchClickListenerUnreached(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: AudienceInvitationDialogFragment.InviteAudienceAdapter.onUserItemClick(
                    (AudienceInvitationDialogFragment.InviteAudienceAdapter) this.target,
                    (User) this.extra, view); break;
            case 4: UserProfileDialogFragment.onDialogButtonClick(
                    (UserProfileDialogFragment) this.target, (Dialog) this.extra, view); break;
            // Any kind other than 0 to 4 goes to the Instagram connect handler, with target as a
            // UserProfileDialogFragment and extra as a ConnectInstagramResponse.
            default: UserProfileDialogFragment.onInstagramConnectClick(
                    (UserProfileDialogFragment) this.target,
                    (ConnectInstagramResponse) this.extra, view); break;
        }
    }
}
