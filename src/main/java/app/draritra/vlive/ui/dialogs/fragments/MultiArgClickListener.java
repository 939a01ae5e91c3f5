/*
 * Routes a click to one of three handlers chosen by kind, casting its stored objects to the types
 * each handler takes. Kinds 0 and 1 pass an adapter, a string and a TextView to
 * FollowUserAdapter's follow or unfollow click handler. Any other kind passes a
 * SettingsDialogFragment, its password field and the Dialog to submitAdminLogin.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public final class MultiArgClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as KeyEvent.Callback, which both TextView and Dialog implement, so this one field can
     * hold the TextView for kinds 0 and 1 or the Dialog for the default kind.
     */
    public final KeyEvent.Callback view;

    public MultiArgClickListener(Object first, Object second,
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
            default: SettingsDialogFragment.submitAdminLogin(
                    (SettingsDialogFragment) this.first,
                    (AppCompatEditText) this.second, (Dialog) this.view, view); break;
        }
    }
}
