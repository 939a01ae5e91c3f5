package app.draritra.vlive.ui.dialogs.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Kinds 0 and 1 of MultiArgClickListener, moved here verbatim from MultiArgClickListener.onClick().
 * Nothing in this version of the app constructs them, and their handlers belong to
 * FollowDialogFragment, which the tree does not have, so this file is left out of the build.
 */
public final class MultiArgClickListenerUnreached implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final KeyEvent.Callback view;

    public MultiArgClickListenerUnreached(Object first, Object second,
            KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: FollowDialogFragment.FollowUserAdapter.onFollowClick(
                    (FollowDialogFragment.FollowUserAdapter) this.first,
                    (String) this.second, (TextView) this.view, view); break;
            case 1: FollowDialogFragment.FollowUserAdapter.onUnfollowClick(
                    (FollowDialogFragment.FollowUserAdapter) this.first,
                    (String) this.second, (TextView) this.view, view); break;
        }
    }
}
