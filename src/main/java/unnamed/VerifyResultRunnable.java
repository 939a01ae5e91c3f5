package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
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
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;
    public final Object callback;

    /**
     * Kind 1. code is the server error code that selects a branch in run(); msg is the toast text
     * used for any code without its own branch.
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
                String str = (String) this.callback;
                // Each captured value must be non-null before any UI is touched.
                Preconditions2.checkParameterNotNull(mbEmailVerifyActivity, "this$0");
                Preconditions2.checkParameterNotNull(error, "$error");
                Preconditions2.checkParameterNotNull(str, "$msg");
                if (mbEmailVerifyActivity.useNewVerifyUi) {
                    EmailCodeVerifyBinding djHeaderBinding = mbEmailVerifyActivity.emailCodeVerifyBinding;
                    if (djHeaderBinding == null) {
                        Preconditions2.throwUninitialized("emailCodeVerifyBinding");
                        // If throwUninitialized returns, throw null still raises a
                        // NullPointerException, so a null binding is never used.
                        throw null;
                    }
                    // 0 is View.VISIBLE.
                    djHeaderBinding.errorText.setVisibility(0);
                }
                // Every known code first hides the progress bar, then shows its own UI. Unlisted
                // codes toast msg.
                switch (this.code) {
                    case 112: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            // 8 is View.GONE.
                            view.setVisibility(8);
                        }
                        // A null mergeable counts as false and leads to the failed-connect dialog.
                        if (Preconditions2.areEqual(error.getMergeable(), Boolean.TRUE)) {
                            String mergeToken = error.getMergeToken();
                            // A missing token or id becomes an empty string, so the dialog always
                            // receives non-null values.
                            if (mergeToken == null) {
                                mergeToken = "";
                            }
                            String otherUserId = error.getOtherUserId();
                            if (otherUserId == null) {
                                otherUserId = "";
                            }
                            OtherUserInfo otherUserInfo = error.getOtherUserInfo();
                            String myInfo = null;
                            // The stored preference is preferred and readString is the fallback.
                            // Whichever is used must be non-null, or checkNotNull throws.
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
                                // Invalid JSON leaves here unchecked. It is not caught by the
                                // catch below, because it is outside that try.
                                throw rethrow(jsonException);
                            }
                            try {
                                String mbId = myInfoJson.optString("id");
                                String nickName = myInfoJson.optString("name");
                                String imageUrl = myInfoJson.optString("imageUrl");
                                int playlists = MixerBoxUtils.parseStringArray(myInfoJson.optJSONArray("playlists"), true).size();
                                String deposit = myInfoJson.optString("deposit");
                                Preconditions2.checkNotNull(nickName);
                                Preconditions2.checkNotNull(imageUrl);
                                Preconditions2.checkNotNull(deposit);
                                // optString yields "" for a missing key. An empty or non-numeric
                                // deposit makes parseInt throw NumberFormatException, which the
                                // catch below takes, and no dialog appears.
                                OtherUserInfo currentUserInfo = new OtherUserInfo(nickName, imageUrl, Integer.parseInt(deposit), playlists);
                                // Without other-user details from the server, no merge dialog is
                                // shown.
                                if (otherUserInfo != null) {
                                    MergeAccountDialog mergeAccountDialog = new MergeAccountDialog();
                                    BannerType2 flowType = mbEmailVerifyActivity.flowType;
                                    String email = mbEmailVerifyActivity.email;
                                    Preconditions2.checkNotNull(mbId);
                                    MergeAccountDialog newInstance = MergeAccountDialog.newInstance(flowType, email, mergeToken, mbId, currentUserInfo, otherUserId, otherUserInfo);
                                    newInstance.show(mbEmailVerifyActivity.getSupportFragmentManager(), "mergeDialog");
                                }
                            } catch (Throwable th) {
                                // Any failure while building or showing the merge dialog is
                                // wrapped here and goes no further; the message is toasted instead.
                                GeneralUtils.createFailure(th);
                                Toast.makeText(mbEmailVerifyActivity, str, 0).show();
                            }
                        } else {
                            MBEmailVerifyActivity.logConflictedDialog(mbEmailVerifyActivity, "impression");
                            Resources resources = mbEmailVerifyActivity.getResources();
                            String mergeakcdialogtitle = resources.getString(R.string.auth_connect_failed_title);
                            Resources resources2 = mbEmailVerifyActivity.getResources();
                            String mergeakcdialogmessage = resources2.getString(R.string.auth_connect_failed_message);
                            Resources resources3 = mbEmailVerifyActivity.getResources();
                            String mergeakcdialogmofifybtn = resources3.getString(R.string.modify_email_address);
                            BannerType2 flowType2 = mbEmailVerifyActivity.flowType;
                            String mergeakcdialogskipbtn;
                            // Only the ON_BOARDING flow gets the skip label; every other flow type
                            // gets the cancel label.
                            switch (flowType2) {
                                case ON_BOARDING:
                                    mergeakcdialogskipbtn = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_skip_button);
                                    break;
                                default:
                                    mergeakcdialogskipbtn = mbEmailVerifyActivity.getResources().getString(R.string.auth_connect_cancel_button);
                                    break;
                            }
                            // The two button actions differ only by the int given to
                            // EmailVerifyTask.
                            DialogUtils.createTwoButtonDialog(mbEmailVerifyActivity,
                                    mergeakcdialogtitle,
                                    mergeakcdialogmessage,
                                    mergeakcdialogmofifybtn,
                                    mergeakcdialogskipbtn,
                                    new EmailVerifyTask(mbEmailVerifyActivity, 7),
                                    new EmailVerifyTask(mbEmailVerifyActivity, 8)).show();
                        }
                        break;
                    }
                    // All four codes get the same expired-code handling.
                    case 9201:
                    case 9202:
                    case 9203:
                    case 9204: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        String expired = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_expired_message);
                        // 0 is Toast.LENGTH_SHORT. The toast text is reused below as the dialog
                        // title.
                        Toast.makeText(mbEmailVerifyActivity, expired, 0).show();
                        MBEmailVerifyActivity.logCodeExpiredDialog(mbEmailVerifyActivity, "impression");
                        Resources resources4 = mbEmailVerifyActivity.getResources();
                        String emailverificationcodeexpireddialogtitle = resources4.getString(R.string.email_verification_code_expired_message);
                        String emailverificationcodeexpireddialogemail = mbEmailVerifyActivity.email;
                        Resources resources5 = mbEmailVerifyActivity.getResources();
                        String emailverificationcodeexpireddialogeditemailbutton = resources5.getString(R.string.email_verification_page_edit_email_button);
                        Resources resources6 = mbEmailVerifyActivity.getResources();
                        String emailverificationcodeexpireddialogresendcodebutton = resources6.getString(R.string.email_verification_code_resend_button);
                        // The dialog body is the email address itself.
                        DialogUtils.createTwoButtonDialog(mbEmailVerifyActivity,
                                emailverificationcodeexpireddialogtitle,
                                emailverificationcodeexpireddialogemail,
                                emailverificationcodeexpireddialogeditemailbutton,
                                emailverificationcodeexpireddialogresendcodebutton,
                                new EmailVerifyTask(mbEmailVerifyActivity, 3),
                                new EmailVerifyTask(mbEmailVerifyActivity, 4)).show();
                        break;
                    }
                    case 9206: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        // The stored login keys are cleared, while the current email is kept under
                        // "lastuseremail". The email comes from the activity field, so it is
                        // unaffected by the clearing.
                        PreferenceCache.putString(mbEmailVerifyActivity, "lastuseremail", mbEmailVerifyActivity.email);
                        PreferenceCache.putString(mbEmailVerifyActivity, "useremail", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "mbidtoken", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "facebooktoken", "");
                        PreferenceCache.putBoolean(mbEmailVerifyActivity, "keyisfacebooklogin", false);
                        PreferenceCache.putString(mbEmailVerifyActivity, "currentverifyemail", "");
                        PreferenceCache.putString(mbEmailVerifyActivity, "currentverifyfrom", "");
                        Resources resources7 = mbEmailVerifyActivity.getResources();
                        String emailverificationerrorlogoutalertdialogtitle = resources7.getString(R.string.verification_error_and_logout_alert_message);
                        Resources resources8 = mbEmailVerifyActivity.getResources();
                        String continueStr = resources8.getString(R.string.dialog_continue);
                        Dialog alertDialog3 = DialogUtils.createMessageDialog(mbEmailVerifyActivity, null, emailverificationerrorlogoutalertdialogtitle, continueStr, new EmailVerifyTask(mbEmailVerifyActivity, 5));
                        // Showing a dialog on a finishing activity can throw on Android, so it is
                        // skipped then.
                        if (!mbEmailVerifyActivity.isFinishing()) {
                            alertDialog3.show();
                        }
                        break;
                    }
                    case 9803: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        String errorInvalid = mbEmailVerifyActivity.getResources().getString(R.string.email_verification_code_invalid_message);
                        Toast.makeText(mbEmailVerifyActivity, errorInvalid, 0).show();
                        // Each of the six code fields turns red; any that is null is skipped.
                        TextView textView = mbEmailVerifyActivity.codeInput1;
                        if (textView != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView.setTextColor(color);
                        }
                        TextView textView2 = mbEmailVerifyActivity.codeInput2;
                        if (textView2 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView2.setTextColor(color);
                        }
                        TextView textView3 = mbEmailVerifyActivity.codeInput3;
                        if (textView3 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView3.setTextColor(color);
                        }
                        TextView textView4 = mbEmailVerifyActivity.codeInput4;
                        if (textView4 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView4.setTextColor(color);
                        }
                        TextView textView5 = mbEmailVerifyActivity.codeInput5;
                        if (textView5 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView5.setTextColor(color);
                        }
                        TextView textView6 = mbEmailVerifyActivity.codeInput6;
                        if (textView6 != null) {
                            int color = mbEmailVerifyActivity.getResources().getColor(android.R.color.holo_red_dark);
                            textView6.setTextColor(color);
                        }
                        break;
                    }
                    case 9805: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        // MbId is disabled before the re-login dialog is shown.
                        SysInfoManager.loadSysInfo().setMbIdEnable(false);
                        Resources resources9 = mbEmailVerifyActivity.getResources();
                        String errormessage = resources9.getString(R.string.verification_error_and_relogin_alert_message);
                        Resources resources10 = mbEmailVerifyActivity.getResources();
                        String ok = resources10.getString(R.string.got_it);
                        Dialog alertDialog4 = DialogUtils.createMessageDialog(mbEmailVerifyActivity, null, errormessage, ok, new EmailVerifyTask(mbEmailVerifyActivity, 6));
                        if (!mbEmailVerifyActivity.isFinishing()) {
                            alertDialog4.show();
                        }
                        break;
                    }
                    default: {
                        View view = mbEmailVerifyActivity.progressBar;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        // Any unlisted error code shows the server message as is.
                        Toast.makeText(mbEmailVerifyActivity, str, 0).show();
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
        // The cast is erased, so the original exception is thrown unchanged and nothing is ever
        // returned.
        throw (T) thrown;
    }
}
