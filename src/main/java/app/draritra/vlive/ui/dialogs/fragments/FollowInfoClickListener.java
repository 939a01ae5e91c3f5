/*
 * Routes a click that carries one UserFollowInfo. Kind 0 goes to FollowDialogFragment's
 * FollowUserAdapter.onFollowInfoClick, and any other kind goes to UserProfileDialogFragment's
 * RecommendUserAdapter.onFollowInfoClick, each given the info and the clicked view.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

public final class FollowInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final UserFollowInfo info;

    public FollowInfoClickListener(UserFollowInfo info, int kind) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: FollowDialogFragment.FollowUserAdapter.onFollowInfoClick(this.info, view); break;
            default: UserProfileDialogFragment.RecommendUserAdapter.onFollowInfoClick(
                    this.info, view); break;
        }
    }
}
