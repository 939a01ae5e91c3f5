/*
 * Defers a follow-state update for one adapter row. run() passes the adapter, the text and the
 * TextView to FollowUserAdapter.onFollowDone when kind is 0, and to onUnfollowDone for any other
 * kind.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.widget.TextView;

public final class FollowUserTextRunnable implements Runnable {
    public final int kind;
    public final FollowDialogFragment.FollowUserAdapter adapter;
    public final String text;
    public final TextView view;

    public FollowUserTextRunnable(FollowDialogFragment.FollowUserAdapter adapter,
            String text, TextView view, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.text = text;
        this.view = view;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the unfollow path, not only 1.
        switch (this.kind) {
            case 0: FollowDialogFragment.FollowUserAdapter.onFollowDone(
                    this.adapter, this.text, this.view); break;
            default: FollowDialogFragment.FollowUserAdapter.onUnfollowDone(
                    this.adapter, this.text, this.view); break;
        }
    }
}
