/*
 * Applies the result of an email verification request to the verification screen when run. The
 * error code selects the reaction: a merge or conflict dialog for 112, an expired-code dialog for
 * 9201–9204, cleared login preferences and a notice for 9206, red code inputs for 9803, a relogin
 * notice after setMbIdEnable(false) for 9805, and a toast of the message otherwise. Every path
 * hides the progress bar, and on the new verification UI the error text is made visible first.
 * Follow-up actions are EmailVerifyTask instances bound to the activity and told apart by an
 * integer.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.OtherUserInfo;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the outcome of an email verification request on MBEmailVerifyActivity. The library task
 * that R8 merged into this class (kind 0, data-transport event upload) stands in
 * VerifyResultRunnableInternals.
 */
public final class VerifyResultRunnable implements Runnable {
    /**
     * Always 1 from the only constructor; run() switches on it but has only a default branch, so
     * every instance takes the same path.
     */
    public final int kind;
    /**
     * Held as Object and cast back in run(): target must be the activity, payload the error and
     * callback the message, matching the constructor's assignments.
     */
    public final Object target;
    /**
     * The error code that picks the branch in run(); for example 9203 joins the expired-code
     * group, while a code such as 500 reaches the default toast.
     */
    public final int code;
    public final Object payload;
    public final Object callback;

    /**
     * Captures the activity, code, error and message; run() needs nothing else, so the object can
     * be posted and run later.
     */
    public VerifyResultRunnable(MBEmailVerifyActivity mbEmailVerifyActivity, int errorCode, lanmevia.mb32.model.Error error, String msg) {
        this.kind = 1;
        this.target = mbEmailVerifyActivity;
        this.code = errorCode;
        this.payload = error;
        this.callback= msg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                MBEmailVerifyActivity mbEmailVerifyActivity = (MBEmailVerifyActivity) this.target;
                lanmevia.mb32.model.Error error = (lanmevia.mb32.model.Error) this.payload;
                String message = (String) this.callback;
                // Throws before any UI change if the activity, error or message is null.
                Preconditions2.checkParameterNotNull(mbEmailVerifyActivity, "this$0");
                Preconditions2.checkParameterNotNull(error, "$error");
                Preconditions2.checkParameterNotNull(message, "$msg");
                if (mbEmailVerifyActivity.useNewVerifyUi) {
                    EmailCodeVerifyBinding binding = mbEmailVerifyActivity.emailCodeVerifyBinding;
                    if (binding == null) {
                        // throwUninitialized is expected to throw; if it returned, throw null
                        // would raise a NullPointerException, so the binding is never used while
                        // null.
                        Preconditions2.throwUninitialized("emailCodeVerifyBinding");
                        throw null;
                    }
                    // Shown for every error code, before the code-specific handling below.
                    binding.errorText.setVisibility(View.VISIBLE);
                }
                switch (this.code) {
                    case 112: {
                        // Each branch hides the progress bar first; the field can be null, so it
                        // is checked.
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Comparing with Boolean.TRUE treats a null mergeable flag as false, which
                        // leads to the conflict dialog in the else branch.
                        if (Preconditions2.areEqual(error.getMergeable(), Boolean.TRUE)) {
                            String mergeToken = error.getMergeToken();
                            if (mergeToken == null) {
                                // A null token or user ID becomes an empty string so newInstance
                                // receives non-null values.
                                mergeToken = "";
                            }
                            String otherUserId = error.getOtherUserId();
                            if (otherUserId == null) {
                                otherUserId = "";
                            }
                            // May be null; then the current user's info is still built but no
                            // merge dialog is shown.
                            OtherUserInfo otherUserInfo = error.getOtherUserInfo();
                            String myInfo = null;
                            // The current user's details come from the cached myinfo JSON string;
                            // either lookup must return non-null or checkNotNull throws.
                            if (PreferenceCache.hasKey(mbEmailVerifyActivity, "myinfo")) {
                                String stringPrefValue = PreferenceCache.getStringOrDefault(mbEmailVerifyActivity, "myinfo", "");
                                Preconditions2.checkNotNull(stringPrefValue);
                                myInfo = stringPrefValue;
                            } else {
                                String localCache = PreferenceCache.getString(mbEmailVerifyActivity, "myinfo");
                                Preconditions2.checkNotNull(localCache);
                                myInfo = localCache;
                            }
                            JSONObject myInfoJson;
                            try {
                                myInfoJson = new JSONObject(myInfo);
                            } catch (JSONException jsonException) {
                                // This sits outside the try below, so malformed cached JSON
                                // escapes run() instead of producing the toast.
                                throw rethrow(jsonException);
                            }
                            try {
                                // optString returns an empty string for a missing key, so a
                                // missing deposit becomes Integer.parseInt(""), which throws
                                // NumberFormatException and lands in the catch below; a deposit of
                                // "120" becomes 120.
                                String mbId = myInfoJson.optString("id");
                                String nickName = myInfoJson.optString("name");
                                String imageUrl = myInfoJson.optString("imageUrl");
                                // The playlist count is the size of the list parsed from the
                                // playlists array.
                                int playlists = MixerBoxUtils.parseStringArray(myInfoJson.optJSONArray("playlists"), true).size();
                                String deposit = myInfoJson.optString("deposit");
                                Preconditions2.checkNotNull(nickName);
                                Preconditions2.checkNotNull(imageUrl);
                                Preconditions2.checkNotNull(deposit);
                                // Arguments are nickname, image URL, deposit as int and playlist
                                // count, in that order.
                                OtherUserInfo currentUserInfo = new OtherUserInfo(nickName, imageUrl, Integer.parseInt(deposit), playlists);
                                if (otherUserInfo != null) {
                                    MergeAccountDialog mergeAccountDialog = new MergeAccountDialog();
                                    BannerType2 flowType = mbEmailVerifyActivity.flowType;
                                    String email = mbEmailVerifyActivity.email;
                                    Preconditions2.checkNotNull(mbId);
                                    // The dialog receives the flow type, entered email, merge
                                    // token, current user ID and info, and the other user's ID and
                                    // info, and is shown under the tag mergeDialog.
                                    MergeAccountDialog mergeDialog = MergeAccountDialog.newInstance(flowType, email, mergeToken, mbId, currentUserInfo, otherUserId, otherUserInfo);
                                    mergeDialog.show(mbEmailVerifyActivity.getSupportFragmentManager(), "mergeDialog");
                                }
                            } catch (Throwable failure) {
                                // Any failure while building or showing the merge dialog is
                                // wrapped here and goes no further; the message is toasted instead.
                                GeneralUtils.createFailure(failure);
                                Toast.makeText(mbEmailVerifyActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // The impression is logged before the conflict dialog is built and
                            // shown.
                            MBEmailVerifyActivity.logConflictedDialog(mbEmailVerifyActivity, "impression");
                            String connectFailedTitle = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_failed_title);
                            String connectFailedMessage = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_failed_message);
                            String modifyButton = mbEmailVerifyActivity.getResources().getString(R.string.modify_email_address);
                            BannerType2 flowType = mbEmailVerifyActivity.flowType;
                            String skipButton;
                            // ON_BOARDING gets the skip label; every other flow type gets the
                            // cancel label.
                            switch (flowType) {
                                case ON_BOARDING:
                                    skipButton = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_skip_button);
                                    break;
                                default:
                                    skipButton = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_cancel_button);
                                    break;
                            }
                            // The two EmailVerifyTask actions follow the two button labels in the
                            // same order and are told apart only by their integer argument.
                            DialogUtils.createTwoButtonDialog(mbEmailVerifyActivity,
                                    connectFailedTitle,
                                    connectFailedMessage,
                                    modifyButton,
                                    skipButton,
                                    new EmailVerifyTask(mbEmailVerifyActivity, 7),
                                    new EmailVerifyTask(mbEmailVerifyActivity, 8)).show();
                        }
                        break;
                    }
                    // All four codes share the expired-code handling.
                    case 9201:
                    case 9202:
                    case 9203:
                    case 9204: {
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        String expired = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_expired_message);
                        // The toast text is reused below as the dialog title.
                        Toast.makeText(mbEmailVerifyActivity, expired, Toast.LENGTH_SHORT).show();
                        // Logged after the toast and before the dialog appears.
                        MBEmailVerifyActivity.logCodeExpiredDialog(mbEmailVerifyActivity, "impression");
                        String dialogTitle = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_expired_message);
                        // The entered email fills the position where the conflict dialog passes
                        // its message.
                        String email = mbEmailVerifyActivity.email;
                        String editEmailButton = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_page_edit_email_button);
                        String resendButton = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_resend_button);
                        DialogUtils.createTwoButtonDialog(mbEmailVerifyActivity,
                                dialogTitle,
                                email,
                                editEmailButton,
                                resendButton,
                                new EmailVerifyTask(mbEmailVerifyActivity, 3),
                                new EmailVerifyTask(mbEmailVerifyActivity, 4)).show();
                        break;
                    }
                    // The current email is kept under lastuseremail before the stored email,
                    // tokens, login flag and pending-verification values are blanked; these writes
                    // happen whether or not the dialog is shown.
                    case 9206: {
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        PreferenceCache.putString(mbEmailVerifyActivity, "lastuseremail", mbEmailVerifyActivity.email);
                        PreferenceCache.putString(mbEmailVerifyActivity, "useremail", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "mbidtoken", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "facebooktoken", "");
                        PreferenceCache.putBoolean(mbEmailVerifyActivity, "keyisfacebooklogin", false);
                        PreferenceCache.putString(mbEmailVerifyActivity, "currentverifyemail", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "currentverifyfrom", "");
                        String logoutMessage = mbEmailVerifyActivity.getResources().getString(R.string.verification_error_and_logout_alert_message);
                        String continueStr = mbEmailVerifyActivity.getResources().getString(R.string.dialog_continue);
                        // The dialog gets a null title and one EmailVerifyTask action after its
                        // button text.
                        Dialog logoutDialog = DialogUtils.createMessageDialog(mbEmailVerifyActivity, null, logoutMessage, continueStr, new EmailVerifyTask(mbEmailVerifyActivity, 5));
                        // Showing a dialog for an activity that is finishing can fail, so it is
                        // only shown while the activity is still active.
                        if (!mbEmailVerifyActivity.isFinishing()) {
                            logoutDialog.show();
                        }
                        break;
                    }
                    case 9803: {
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // The invalid-code toast is paired with red text on the six code inputs;
                        // each input field may be null and is skipped then.
                        String errorInvalid = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_invalid_message);
                        Toast.makeText(mbEmailVerifyActivity, errorInvalid, Toast.LENGTH_SHORT).show();
                        TextView codeInput1 = mbEmailVerifyActivity.codeInput1;
                        if (codeInput1 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput1.setTextColor(color);
                        }
                        TextView codeInput2 = mbEmailVerifyActivity.codeInput2;
                        if (codeInput2 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput2.setTextColor(color);
                        }
                        TextView codeInput3 = mbEmailVerifyActivity.codeInput3;
                        if (codeInput3 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput3.setTextColor(color);
                        }
                        TextView codeInput4 = mbEmailVerifyActivity.codeInput4;
                        if (codeInput4 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput4.setTextColor(color);
                        }
                        TextView codeInput5 = mbEmailVerifyActivity.codeInput5;
                        if (codeInput5 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput5.setTextColor(color);
                        }
                        TextView codeInput6 = mbEmailVerifyActivity.codeInput6;
                        if (codeInput6 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            codeInput6.setTextColor(color);
                        }
                        break;
                    }
                    case 9805: {
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        // Turned off before the relogin notice is built, so the change holds even
                        // if the activity is finishing and the dialog is skipped.
                        SysInfoManager.loadSysInfo().setMbIdEnable(false);
                        String reloginMessage = mbEmailVerifyActivity.getResources().getString(R.string.verification_error_and_relogin_alert_message);
                        String gotItText = mbEmailVerifyActivity.getResources().getString(R.string.got_it);
                        Dialog reloginDialog = DialogUtils.createMessageDialog(mbEmailVerifyActivity, null, reloginMessage, gotItText, new EmailVerifyTask(mbEmailVerifyActivity, 6));
                        if (!mbEmailVerifyActivity.isFinishing()) {
                            reloginDialog.show();
                        }
                        break;
                    }
                    // Any other code only hides the progress bar and toasts the captured message.
                    default: {
                        View progressBar = mbEmailVerifyActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Toast.makeText(mbEmailVerifyActivity, message, Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                break;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the same exception object is thrown; the RuntimeException return
        // type is never produced and only lets callers write throw rethrow(e) so the path visibly
        // ends.
        throw (T) thrown;
    }
}
