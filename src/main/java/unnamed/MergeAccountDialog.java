/*
 * Shows a dialog that puts two accounts side by side, each with avatar, name, coin count and
 * playlist count, with confirm and cancel buttons, and records trace events about it. newInstance
 * sets the fields the view needs. onCreateView inflates dialog_auth_merge, checks that each
 * required child exists and keeps the used views in mBinding. onViewCreated, which the fragment
 * lifecycle calls after onCreateView, reads mBinding, fills the source side and then the target
 * side, and wires the buttons. A missing required value ends in an exception from
 * throwUninitializedProperty or from the throw null after it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import lanmevia.mb32.R;
import lanmevia.mb32.model.OtherUserInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MergeAccountDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by onCreateView and read by onViewCreated; it stays null until the view has been
     * created.
     */
    public MergeDialogBinding mBinding;
    public EmailValidator emailValidator;
    public OtherUserInfo sourceUserInfo;
    public OtherUserInfo targetUserInfo;
    public String mergeEmail;
    public String mergeSource;
    public String sourceUserId;
    public String otherUserId;
    /**
     * Reported as "from" in logMergeResult; it stays ON_BOARDING unless newInstance replaces it.
     */
    public BannerType2 from = BannerType2.ON_BOARDING;
    public final ApiResponseHandler apiResponseHandler;
    public final DismissHandler dismissHandler;

    /**
     * Both handlers are built with this fragment at construction, so they exist before any
     * lifecycle callback runs.
     */
    public MergeAccountDialog() {
        Context context = getContext();
        apiResponseHandler = new ApiResponseHandler(this, context);
        dismissHandler = new DismissHandler(this, 0);
    }

    /**
     * Only from and mergeEmail go through checkNotNullParameter, so the others may be null here.
     * onViewCreated still fails unless sourceUserId, sourceUserInfo, otherUserId and
     * targetUserInfo are all set.
     */
    public static MergeAccountDialog newInstance(BannerType2 from, String mergeEmail, String mergeSource, String sourceUserId, OtherUserInfo sourceUserInfo, String otherUserId, OtherUserInfo targetUserInfo) {
        Preconditions2.checkNotNullParameter(from, "from");
        Preconditions2.checkNotNullParameter(mergeEmail, "mergeEmail");
        MergeAccountDialog mergeAccountDialog = new MergeAccountDialog();
        mergeAccountDialog.from = from;
        mergeAccountDialog.mergeEmail = mergeEmail;
        mergeAccountDialog.mergeSource = mergeSource;
        mergeAccountDialog.sourceUserId = sourceUserId;
        mergeAccountDialog.sourceUserInfo = sourceUserInfo;
        mergeAccountDialog.otherUserId = otherUserId;
        mergeAccountDialog.targetUserInfo = targetUserInfo;
        return mergeAccountDialog;
    }

    /**
     * Sends {"action": action} as an AuthMergeDialog trace event; logAction("impression") sends
     * {"action":"impression"}. Any Throwable from building or sending is passed to ErrorReporter
     * instead of propagating.
     */
    public final void logAction(String action) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            MixerBoxUtils.sendTraceEvent(getContext(), "AuthMergeDialog", jsonObject);
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Sends an AuthMerge event with from, email and success, and adds errorCode only on failure:
     * (3, false) includes errorCode 3, while (3, true) omits it. A null mergeEmail throws inside
     * the try, so it is reported through ErrorReporter and no event is sent.
     */
    public final void logMergeResult(int errorCode, boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("from", from.getTypeStr());
            String email = this.mergeEmail;
            if (email != null) {
                jsonObject.put("email", email);
                jsonObject.put("success", success);
                if (!success) {
                    jsonObject.put("errorCode", errorCode);
                }
                MixerBoxUtils.sendTraceEvent(getContext(), "AuthMerge", jsonObject);
            } else {
                Preconditions2.throwUninitializedProperty("mergeEmail");
                throw null;
            }
        } catch (Throwable e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // getDialog() can be null, for example when the fragment is not shown as a dialog; the
        // window setup is then skipped.
        Preconditions2.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background lets the layout's own background show. Turning
                // off cancel-on-touch-outside keeps a tap beside the dialog from closing it.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setCanceledOnTouchOutside(false);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.dialog_auth_merge, container, false);
        // missingId always holds the id being checked, so the exception below names the first view missing
        // from the layout. Views checked only for presence must still exist there.
        int missingId = R.id.auth_info_logo;
        // Each check nests the next. The logos, titles, hint, subtitle, text and guideline only
        // need to exist; the views held in locals are the ones the binding stores.
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_info_logo)) != null) {
            missingId = R.id.auth_merge_cancel;
            TextView cancelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_cancel);
            if (cancelView != null) {
                missingId = R.id.auth_merge_confirm;
                TextView confirmView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_confirm);
                if (confirmView != null) {
                    missingId = R.id.auth_merge_hint;
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_hint)) != null) {
                        missingId = R.id.auth_merge_hint_info;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_hint_info)) != null) {
                            missingId = R.id.auth_merge_logo;
                            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_logo)) != null) {
                                missingId = R.id.auth_merge_progress;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.auth_merge_progress);
                                if (progressBar != null) {
                                    missingId = R.id.auth_merge_source_avatar;
                                    ImageView sourceAvatarView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_avatar);
                                    if (sourceAvatarView != null) {
                                        missingId = R.id.auth_merge_source_coin_count;
                                        TextView sourceCoinCountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_coin_count);
                                        if (sourceCoinCountView != null) {
                                            missingId = R.id.auth_merge_source_coin_title;
                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_coin_title)) != null) {
                                                missingId = R.id.auth_merge_source_email_logo;
                                                if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_email_logo)) != null) {
                                                    missingId = R.id.auth_merge_source_fb_logo;
                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_fb_logo)) != null) {
                                                        missingId = R.id.auth_merge_source_name;
                                                        TextView sourceNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_name);
                                                        if (sourceNameView != null) {
                                                            missingId = R.id.auth_merge_source_playlist_count;
                                                            TextView sourcePlaylistCountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_playlist_count);
                                                            if (sourcePlaylistCountView != null) {
                                                                missingId = R.id.auth_merge_source_playlist_title;
                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_source_playlist_title)) != null) {
                                                                    missingId = R.id.auth_merge_subtitle;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_subtitle)) != null) {
                                                                        missingId = R.id.auth_merge_target_avatar;
                                                                        ImageView targetAvatarView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_avatar);
                                                                        if (targetAvatarView != null) {
                                                                            missingId = R.id.auth_merge_target_coin_count;
                                                                            TextView targetCoinCountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_coin_count);
                                                                            if (targetCoinCountView != null) {
                                                                                missingId = R.id.auth_merge_target_coin_title;
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_coin_title)) != null) {
                                                                                    missingId = R.id.auth_merge_target_name;
                                                                                    TextView targetNameView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_name);
                                                                                    if (targetNameView != null) {
                                                                                        missingId = R.id.auth_merge_target_playlist_count;
                                                                                        TextView targetPlaylistCountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_playlist_count);
                                                                                        if (targetPlaylistCountView != null) {
                                                                                            missingId = R.id.auth_merge_target_playlist_title;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_target_playlist_title)) != null) {
                                                                                                missingId = R.id.auth_merge_text;
                                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_text)) != null) {
                                                                                                    missingId = R.id.auth_merge_title;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.auth_merge_title)) != null) {
                                                                                                        missingId = R.id.guideline;
                                                                                                        if (((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline)) != null) {
                                                                                                            // The layout root must be a LinearLayout; any other
                                                                                                            // root type throws ClassCastException here.
                                                                                                            LinearLayout linearLayout = (LinearLayout) rootView;
                                                                                                            // The binding takes the root, cancel, confirm and
                                                                                                            // progress views, then the source avatar, coin
                                                                                                            // count, name and playlist count, then the same four
                                                                                                            // target views. This order must match its
                                                                                                            // constructor's parameters.
                                                                                                            this.mBinding = new MergeDialogBinding(linearLayout, cancelView, confirmView, progressBar, sourceAvatarView, sourceCoinCountView, sourceNameView, sourcePlaylistCountView, targetAvatarView, targetCoinCountView, targetNameView, targetPlaylistCountView);
                                                                                                            return linearLayout;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check fails. getResourceName turns missingId into the resource's
        // full name, so a layout without auth_merge_hint names auth_merge_hint in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions2.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Preconditions2.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The EmailValidator comes from a provider scoped to the activity, so this dialog shares
        // the instance with any other component that asks that activity's provider for the class.
        this.emailValidator = (EmailValidator) new ViewModelProvider(requireActivity).get(EmailValidator.class);
        MergeDialogBinding mergeDialogBinding = this.mBinding;
        // Required state is checked in order: mBinding, sourceUserId, sourceUserInfo, otherUserId,
        // then targetUserInfo. When a target value is missing the source side is already filled,
        // but no listener is attached and no impression is logged.
        if (mergeDialogBinding == null) {
            Preconditions2.throwUninitializedProperty("mBinding");
            throw null;
        } else if (this.sourceUserId != null) {
            OtherUserInfo sourceInfo = this.sourceUserInfo;
            if (sourceInfo != null) {
                Context context = getContext();
                // The avatar is loaded with Glide only while a context is available; the texts
                // below are set even when it is not.
                if (context != null) {
                    Glide.with(context).load(sourceInfo.getImageUrl()).into(mergeDialogBinding.authMergeSourceAvatar);
                }
                // The name is shown as given; a null from getName() leaves the text view empty.
                String sourceName = sourceInfo.getName();
                mergeDialogBinding.authMergeSourceName.setText(sourceName);
                // Counts are shown as plain decimal text, so a deposit of 120 appears as "120".
                String sourceCoinCount = String.valueOf(sourceInfo.getDeposit());
                mergeDialogBinding.authMergeSourceCoinCount.setText(sourceCoinCount);
                String sourcePlaylistCount = String.valueOf(sourceInfo.getPlaylistsCount());
                mergeDialogBinding.authMergeSourcePlaylistCount.setText(sourcePlaylistCount);
                // mBinding is read and checked again before the target side is filled; it is the
                // same field set in onCreateView.
                MergeDialogBinding targetBinding = this.mBinding;
                if (targetBinding == null) {
                    Preconditions2.throwUninitializedProperty("mBinding");
                    throw null;
                } else if (this.otherUserId != null) {
                    OtherUserInfo targetInfo = this.targetUserInfo;
                    if (targetInfo != null) {
                        Context targetContext = getContext();
                        if (targetContext != null) {
                            Glide.with(targetContext).load(targetInfo.getImageUrl()).into(targetBinding.authMergeTargetAvatar);
                        }
                        String targetName = targetInfo.getName();
                        targetBinding.authMergeTargetName.setText(targetName);
                        String targetCoinCount = String.valueOf(targetInfo.getDeposit());
                        targetBinding.authMergeTargetCoinCount.setText(targetCoinCount);
                        String targetPlaylistCount = String.valueOf(targetInfo.getPlaylistsCount());
                        targetBinding.authMergeTargetPlaylistCount.setText(targetPlaylistCount);
                        MergeDialogBinding buttonBinding = this.mBinding;
                        if (buttonBinding == null) {
                            Preconditions2.throwUninitializedProperty("mBinding");
                            throw null;
                        }
                        // Confirm gets a PostCommentClickListener built with 17, this dialog and
                        // the binding. Cancel gets a ViewClickDispatcher built with this dialog
                        // and 25.
                        buttonBinding.authMergeConfirm.setOnClickListener(new PostCommentClickListener(17, this, buttonBinding));
                        buttonBinding.authMergeCancel.setOnClickListener(new ViewClickDispatcher(this, 25));
                        // The impression is logged only after both sides are filled and both
                        // listeners are set, so it is not sent when a required value is missing.
                        logAction("impression");
                        return;
                    }
                    Preconditions2.throwUninitializedProperty("targetUserInfo");
                    throw null;
                } else {
                    Preconditions2.throwUninitializedProperty("otherUserId");
                    throw null;
                }
            } else {
                Preconditions2.throwUninitializedProperty("sourceUserInfo");
                throw null;
            }
        } else {
            Preconditions2.throwUninitializedProperty("sourceUserId");
            throw null;
        }
    }
}
