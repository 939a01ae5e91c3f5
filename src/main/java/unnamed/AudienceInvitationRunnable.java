/*
 * Passes a user list response to the invitation dialog fragment when run: type 0 hands it to
 * handleUserList, and every other type to appendUserList.
 */
package unnamed;

import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.ui.dialogs.fragments.AudienceInvitationDialogFragment;

public final class AudienceInvitationRunnable implements Runnable {

    /**
     * Only 0 is told apart; any other value, negative ones included, takes the append path.
     */
    public final int type;
    public final AudienceInvitationDialogFragment fragment;
    public final UserListResponse response;

    public AudienceInvitationRunnable(final AudienceInvitationDialogFragment fragment, final UserListResponse response, final int type) {
        this.type = type;
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AudienceInvitationDialogFragment.handleUserList(this.fragment, this.response);
                return;
            }
            default: {
                AudienceInvitationDialogFragment.appendUserList(this.fragment, this.response);
                return;
            }
        }
    }
}
