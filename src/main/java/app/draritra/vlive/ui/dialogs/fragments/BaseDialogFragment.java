/*
 * A full-screen dialog fragment base that listens to the shared client proxy while it is attached
 * and gives empty bodies for the response callbacks it overrides, so subclasses override only the
 * ones they need. Popup dialogs built by either showDialog overload go into mDialogQueue, and only
 * one is shown at a time. Each popup's dismiss listener removes it from the head and, 500 ms later
 * on the main looper, shows the next head if the activity is still usable. The report dialog is
 * built through the layout overload and sends the report through submitReport. Calling finish or
 * dismiss pops the fragment from the manager by its tag.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.Config;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.ClientProxyListener;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.ModifyUserStateResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.RefreshTokenResponse;
import app.draritra.vlive.protocol.model.response.RefreshUserTokenResponse;
import app.draritra.vlive.protocol.model.response.RoomListResponse;
import app.draritra.vlive.protocol.model.response.SeatStateResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;

import unnamed.DialogButtonClickListener;

import java.util.LinkedList;
import java.util.Queue;

public class BaseDialogFragment extends AppCompatDialogFragment
        implements ClientProxyListener {

    /**
     * Set in onAttach and cleared in onDetach. Both showDialog overloads check mActivity for null,
     * so no popup is built once the fragment is detached.
     */
    protected Context mContext;
    protected FragmentActivity mActivity = null;
    /**
     * The head is the dialog that is showing, or the next one waiting to be shown. A dialog stays
     * in the queue while visible and is polled out when dismissed.
     */
    private Queue<Dialog> mDialogQueue = new LinkedList<>();

    /**
     * The tag passed to popFragment in finish. It is read from the arguments, and
     * "override-fragment-tag" wins over "fragment-tag" when both are present. It stays null when
     * there are no arguments.
     */
    protected String mFragmentTag;

    @Override
    public void dismiss() {
        // Closing the dialog window also pops the fragment, so dismiss, the back button and
        // subclasses all end in the same finish path.
        super.dismiss();
        finish();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        // Registering here and removing in onDetach means response callbacks reach this fragment
        // only between attach and detach.
        proxy().registerProxyListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this happens in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.cr_fullscreen_dialog);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mFragmentTag = bundle.getString("override-fragment-tag");
            if (mFragmentTag == null) {
                mFragmentTag = bundle.getString("fragment-tag");
            }
        }
    }

    @Override
    public void onDetach() {
        mContext = null;
        mActivity = null;
        // The listener is removed before super.onDetach, after the context fields are cleared.
        proxy().removeProxyListener(this);
        super.onDetach();
    }

    /**
     * Default handlers are empty; a subclass overrides the responses it cares about, and the rest
     * are ignored.
     */
    @Override
    public void onAdminLoginResponse(AdminLoginResponse response) { }

    @Override
    public void onAudienceListResponse(UserListResponse response) { }

    public void onBackButtonPress() {
        finish();
    }

    @Override
    public void onBanRoomResponse(BanRoomResponse response) { }

    @Override
    public void onBanUserResponse(BanUserResponse response) { }

    @Override
    public void onChallengeResponse(ChallengeResponse response) { }

    /**
     * This overload fills the standard room dialog with a title and a message. The negative button
     * only dismisses, the positive button runs positiveAction and then dismisses, and the dialog
     * is not returned to the caller.
     */
    public void showDialog(@StringRes final int title, @StringRes final int message,
                           Runnable positiveAction) {
        if (mActivity == null || mActivity.isFinishing()) return;
        final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
        dialog.setContentView(R.layout.cr_room_dialog);
        ((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_title)).setText(title);
        ((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_message)).setText(message);
        dialog.findViewById(R.id.cr_dialog_negative_button).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.findViewById(R.id.cr_dialog_positive_button).setOnClickListener(v -> runThenDismiss(positiveAction, dialog, v));
        // Android calls the dismiss listener on every dismissal, whether by a button, back or
        // outside touch. That is what moves the queue forward.
        dialog.setOnDismissListener(v -> onDialogDismissed(BaseDialogFragment.this, dialog, v));

        // Only the head of the queue is checked. The dialog is queued in both branches, but it is
        // shown here only when the queue was empty.
        if(isDialogShowing()) {
                mDialogQueue.offer(dialog);

        } else {
                boolean wasEmpty = mDialogQueue.isEmpty();
                mDialogQueue.offer(dialog);
                // Example: with an empty queue the first call offers and shows dialog A, which
                // stays at the head. A second call while A is visible takes the isDialogShowing
                // branch, so B waits behind A. B is shown 500 ms after A is dismissed.
                if(wasEmpty && !mActivity.isFinishing()) {
                    dialog.show();
                }
        }
    }

    @Override
    public void onConnectFacebookResponse(ConnectFacebookResponse response) { }

    @Override
    public void onConnectInstagramResponse(ConnectInstagramResponse response) { }

    @Override
    public void onConnectTwitterResponse(ConnectTwitterResponse response) { }

    @Override
    public void onCreateRoomResponse(CreateRoomResponse response) { }

    @Override
    public void onCreateUserResponse(CreateUserResponse response) { }

    @Override
    public void onCreatorListResponse(UserListResponse response) { }

    @Override
    public void onDisconnectFacebookResponse(DisconnectFacebookResponse response) { }

    @Override
    public void onDisconnectInstagramResponse(DisconnectInstagramResponse response) { }

    @Override
    public void onDisconnectTwitterResponse(DisconnectTwitterResponse response) { }

    @Override
    public void onEditUserResponse(EditUserResponse response) { }

    @Override
    public void onEnterRoomResponse(EnterRoomResponse response) { }

    @Override
    public void onFeedListResponse(FeedListResponse response) { }

    @Override
    public void onLeaveRoomResponse(LeaveRoomResponse response) { }

    @Override
    public void onLoginResponse(LoginResponse response) { }

    @Override
    public void onModifyUserStateResponse(ModifyUserStateResponse response) { }

    @Override
    public void onMoreAudienceListResponse(UserListResponse response) { }

    @Override
    public void onRecommendUserListResponse(RecommendUserListResponse response) { }

    @Override
    public void onRefreshRtcTokenResponse(RefreshTokenResponse response) { }

    @Override
    public void onRefreshUserTokenResponse(RefreshUserTokenResponse response) { }

    @Override
    public void onRequestSeatStateResponse(SeatStateResponse response) { }

    @Override
    public void onResponseError(int type, int code, String message) { }

    @Override
    public void onRoomListResponse(RoomListResponse response) { }

    @Override
    public void onSeatInteractionResponse(long length, String seatList, int seatLayoutMode
            , int seatState) { }

    @Override
    public void onSponsorListResponse(UserListResponse response) { }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse response) { }

    @Override
    public void onUserFollowListResponse(UserFollowListResponse response) { }

    @Override
    public void onUserFollowResponse(BooleanResponse response) { }

    @Override
    public void onUserProfileResponse(UserProfileResponse response) { }

    @Override
    public void onUserSearchResponse(UserSearchResponse response) { }

    @Override
    public void onUserUnfollowResponse(BooleanResponse response) { }

    @Override
    public void onVerifyUserResponse(LoginResponse response) { }

    /**
     * The dialog is built with null actions, and then both button listeners are replaced. Only the
     * last listener set on a view is kept, so the runThenDismiss listeners from showDialog no
     * longer apply.
     */
    public void showReportDialog(String userId, String userName, String userAvatar, String roomId) {
        Dialog dialog = showDialog(R.layout.cr_dialog_report_user, null, null);
        // The result is null when the activity is missing or finishing, and then nothing is set
        // up.
        if (dialog == null) return;

        AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
        AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
        EditText editText = dialog.findViewById(R.id.cr_report_reason_et);

        positiveButton.setOnClickListener(new DialogButtonClickListener(this, dialog, editText, userId, userName, userAvatar, roomId, 1));

        // The reason field starts empty, so the positive button starts gray and not clickable. The
        // watcher below toggles it.
        positiveButton.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
        positiveButton.setClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The text is not trimmed, so a reason of only spaces, such as " ", still enables
                // the button.
                if(editable.toString().isEmpty()) {
                    positiveButton.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
                    positiveButton.setClickable(false);
                } else {
                    positiveButton.setTextColor(getResources().getColor(R.color.cr_theme));
                    positiveButton.setClickable(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) { }
        });

        negativeButton.setOnClickListener(v ->
                hideKeyboardAndDismiss(editText, dialog, v));

        // The keyboard is opened at once for the reason field.
        Global.showKeyboard(editText);
    }
    /**
     * Shows a dialog with the given layout, queued behind any dialog that is already showing.
     * Either button runs its action and dismisses the dialog.
     * <p>
     * Returns the dialog so that the caller can set it up further, or null if the
     * activity is missing or finishing.
     */
    public Dialog showDialog(@LayoutRes int layout,
                             Runnable positiveAction, Runnable negativeAction) {
        if (mActivity == null || mActivity.isFinishing()) return null;

        // The anonymous subclass sets adjust-resize when the window is created, so the dialog
        // resizes above the soft keyboard.
        final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        };
        dialog.setContentView(layout);

        AppCompatTextView negativeTextView =
                dialog.findViewById(R.id.cr_dialog_negative_button);
        // The buttons are optional. A layout without these ids simply gets no click listener,
        // which keeps the overload usable for any layout.
        if (negativeTextView != null) {
            negativeTextView.setOnClickListener(v -> runThenDismiss(negativeAction, dialog, v));
        }
        AppCompatTextView positiveTextView =
                dialog.findViewById(R.id.cr_dialog_positive_button);
        if (positiveTextView != null) {
            positiveTextView.setOnClickListener(v -> runThenDismiss(positiveAction, dialog, v));
        }
        // The dismiss listener and the queue handling below are the same as in the string
        // overload.
        dialog.setOnDismissListener(v -> onDialogDismissed(BaseDialogFragment.this, dialog, v));

        if(isDialogShowing()) {
                mDialogQueue.offer(dialog);

        } else {
                boolean wasEmpty = mDialogQueue.isEmpty();
                mDialogQueue.offer(dialog);
                if(wasEmpty && !mActivity.isFinishing()) {
                    dialog.show();
                }
        }

        return dialog;
    }

    /**
     * Returns the configuration of the user.
     */
    public Config config() {
        return DraritraManager.getInstance().config();
    }

    /**
     * Subclasses override this and call super so that the pop still happens.
     */
    public void finish() {
        DraritraManager.getInstance().popFragment(mFragmentTag);
    }

    /**
     * Only the head is checked, because a visible dialog is kept at the head until it is
     * dismissed.
     */
    private boolean isDialogShowing() {
        return mDialogQueue.peek() != null && mDialogQueue.peek().isShowing();
    }

    /**
     * Returns the client proxy that is used to send requests and receive responses.
     */
    public ClientProxy proxy() {
        return DraritraManager.getInstance().proxy();
    }

    /**
     * Returns the shared preferences.
     */
    public SharedPreferences preferences() {
        return DraritraManager.getInstance().preferences();
    }

    /**
     * The token is read from the user profile held in config on every call.
     */
    public String token() {
        return config().getUserProfile().getToken();
    }

    private void showNextDialog() {
        // The delay gives a pause between one popup closing and the next opening. Because the
        // fragment may detach in that time, showNextQueuedDialog checks the activity again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showNextQueuedDialog(BaseDialogFragment.this), 500);
    }

    /**
     * A null action is allowed. Dismissal always follows, and it fires the dismiss listener that
     * moves the queue forward.
     */
    private static void runThenDismiss(Runnable runnable, Dialog dialog, View view) {
        if (runnable != null) {
            runnable.run();
        }
        dismissDialog(dialog, view);
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The report dialog's negative button uses this, and it hides the keyboard before the dialog
     * closes.
     */
    static void hideKeyboardAndDismiss(EditText editText, Dialog dialog, View v) {
        Global.hideKeyboard(editText);
        dialog.dismiss();
    }

    private static void onDialogDismissed(BaseDialogFragment fragment, Dialog dialog, DialogInterface dialogInterface) {
        // Removes the dialog only if it is still the head. A dialog shown from the queue stays at
        // the head while visible, so it is removed here.
        if(fragment.mDialogQueue.peek() == dialog) {
            fragment.mDialogQueue.poll();
        }
        // This is scheduled on every dismissal, even when the dismissed dialog was not the head.
        // The delayed call shows whatever is at the head by then.
        fragment.showNextDialog();
    }

    /**
     * The fragment is passed explicitly because this is static. Nothing happens on an empty queue
     * or a missing or finishing activity.
     */
    static void showNextQueuedDialog(BaseDialogFragment fragment) {
        if(fragment.mDialogQueue.peek() != null && fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
            // Kept at the head while showing, so the visible dialog stays in the queue.
            fragment.mDialogQueue.peek().show();
        }
    }

    /**
     * The checked radio button decides the type. The incident button gives "incident", and any
     * other id, including no selection (-1), gives "cyberbullying". The description is sent
     * untrimmed. Dismissing afterwards triggers the dismiss listener and so the next queued
     * dialog.
     */
    public static void submitReport(BaseDialogFragment fragment, Dialog dialog, EditText editText,
                                     String userId, String userName, String userAvatar, String roomId,
                                     View v) {
        RadioGroup radioGroup = dialog.findViewById(R.id.cr_type_rg);
        String type = (radioGroup.getCheckedRadioButtonId() == R.id.cr_type_incident_rb) ?
                "incident" : "cyberbullying";
        String description = editText.getText().toString();

        UserUtil.reportUser(fragment.mActivity, type, description, userId, userName, userAvatar, roomId);
        Global.hideKeyboard(editText);
        dialog.dismiss();
    }

}
