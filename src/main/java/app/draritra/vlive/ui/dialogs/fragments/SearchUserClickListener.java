/*
 * Routes a follow-row click in the user search adapter. Kind 0 calls
 * SearchUserAdapter.onFollowClick and any other kind calls onUnfollowClick, each given the
 * adapter, the stored string, the row's TextView and the clicked view.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.view.View;
import android.widget.TextView;

public final class SearchUserClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchUserDialogFragment.SearchUserAdapter adapter;
    public final String text;
    /**
     * This stored TextView can differ from the view that onClick receives, and the handler gets
     * both.
     */
    public final TextView view;

    public SearchUserClickListener(SearchUserDialogFragment.SearchUserAdapter adapter,
            String text, TextView view, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.text = text;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: SearchUserDialogFragment.SearchUserAdapter.onFollowClick(
                    this.adapter, this.text, this.view, view); break;
            default: SearchUserDialogFragment.SearchUserAdapter.onUnfollowClick(
                    this.adapter, this.text, this.view, view); break;
        }
    }
}
