/*
 * Holds the fixed set of views for the account-merge dialog, passed in once through the
 * constructor and exposed as final fields, with getRoot returning the outer layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of dialog_auth_merge that MergeAccountDialog fills: both accounts and the two buttons. */
public final class MergeDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView authMergeCancel;
    /**
     * MergeRunnable re-enables this button whenever a merge answer arrives, including a failed
     * request, so the user can press it again.
     */
    public final TextView authMergeConfirm;
    /**
     * MergeRunnable sets this to GONE for every answer kind before it decides whether to close the
     * dialog.
     */
    public final ProgressBar authMergeProgress;
    /**
     * The source and target accounts each get a matching set of four views: avatar, name, coin
     * count and playlist count.
     */
    public final ImageView authMergeSourceAvatar;
    public final TextView authMergeSourceCoinCount;
    public final TextView authMergeSourceName;
    public final TextView authMergeSourcePlaylistCount;
    public final ImageView authMergeTargetAvatar;
    public final TextView authMergeTargetCoinCount;
    public final TextView authMergeTargetName;
    public final TextView authMergeTargetPlaylistCount;

    /**
     * Stores each view reference exactly as passed, with no null checks, so a null passed here
     * stays null in its field.
     */
    public MergeDialogBinding(LinearLayout rootView, TextView authMergeCancel, TextView authMergeConfirm,
                              ProgressBar authMergeProgress, ImageView authMergeSourceAvatar,
                              TextView authMergeSourceCoinCount, TextView authMergeSourceName,
                              TextView authMergeSourcePlaylistCount, ImageView authMergeTargetAvatar,
                              TextView authMergeTargetCoinCount, TextView authMergeTargetName,
                              TextView authMergeTargetPlaylistCount) {
        this.rootView = rootView;
        this.authMergeCancel = authMergeCancel;
        this.authMergeConfirm = authMergeConfirm;
        this.authMergeProgress = authMergeProgress;
        this.authMergeSourceAvatar = authMergeSourceAvatar;
        this.authMergeSourceCoinCount = authMergeSourceCoinCount;
        this.authMergeSourceName = authMergeSourceName;
        this.authMergeSourcePlaylistCount = authMergeSourcePlaylistCount;
        this.authMergeTargetAvatar = authMergeTargetAvatar;
        this.authMergeTargetCoinCount = authMergeTargetCoinCount;
        this.authMergeTargetName = authMergeTargetName;
        this.authMergeTargetPlaylistCount = authMergeTargetPlaylistCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
