/*
 * Runs one of several actions on MBEmailVerifyActivity, chosen by kind. Kinds 1 and 2 complete a
 * login: they log the page view, show the success layout, mark the extras as logged in and restart
 * MainPage with the activity's own intent before finishing it. Kind 0 shows a done message, 3 and
 * 4 answer the code-expired dialog, 6 opens a help dialog, and 7 and 8 answer the conflicted-email
 * dialog. Kind 5 reposts the work as kind 9 on the UI thread, where the default branch opens
 * MainPage without finishing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class EmailVerifyTask implements Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 8, such as 9, reaches the default branch.
     */
    public final int kind;
    public final MBEmailVerifyActivity activity;

    public EmailVerifyTask(MBEmailVerifyActivity mBEmailVerifyActivity, int i) {
        this.kind = i;
        this.activity = mBEmailVerifyActivity;
    }

    @Override
    public final void run() {
        String string;
        int i = this.kind;
        MBEmailVerifyActivity mBEmailVerifyActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultFlag = MBEmailVerifyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                BannerType2 transitionMode = mBEmailVerifyActivity.flowType;
                // Only ON_BOARDING gets the onboarding wording; every other flow type uses the
                // general message. A null flowType makes this switch throw NullPointerException.
                switch (transitionMode) {
                    case ON_BOARDING:
                        string = mBEmailVerifyActivity.getResources().getString(R.string.onboarding_mbid_connect_done_message);
                        break;
                    default:
                        string = mBEmailVerifyActivity.getResources().getString(R.string.mbid_connect_done_message);
                        break;
                }
                Dialog dialog = DialogUtils.createMessageDialog(mBEmailVerifyActivity, null, string, mBEmailVerifyActivity.getResources().getString(R.string.dialog_ok), null);
                // Cancelable, so the back key also dismisses it and reaches the dismiss listener
                // set below.
                dialog.setCancelable(true);
                dialog.setOnDismissListener(new EmailVerifyDismissListener(mBEmailVerifyActivity, 0));
                dialog.show();
                return;
            }
            case 1: {
                int defaultFlag = MBEmailVerifyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                mBEmailVerifyActivity.logPageView("mbid");
                // Cross-app logins report extra tracing before the shared steps below.
                if (mBEmailVerifyActivity.verifyLoginType == TransitionMode.CROSS) {
                    JSONObject params = new JSONObject();
                    Object result;
                    // Any throwable while building or sending the trace becomes a Result failure,
                    // which leads to the CrossAppLoginError event instead of an uncaught
                    // exception.
                    try {
                        BaseBundle intentExtras = mBEmailVerifyActivity.getIntent().getExtras();
                        // A missing "from" is not equal to "", so this branch still runs and
                        // putOpt adds nothing for the null values; only an explicit empty "from"
                        // skips it.
                        if (intentExtras != null && !Intrinsics.areEqual("", intentExtras.getString("from"))) {
                            params.putOpt("email", intentExtras.getString("userEmail"));
                            params.putOpt("from", intentExtras.getString("from"));
                        }
                        params.putOpt("infoSource", SysInfoManager.loadSysInfo().getMbIdTargetPackage());
                        MixerBoxUtils.sendTraceEvent(mBEmailVerifyActivity, "CrossAppLogin", params);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    if (result instanceof kotlin.Result.Failure) {
                        MixerBoxUtils.sendTraceEvent(mBEmailVerifyActivity, "CrossAppLoginError", null);
                    }
                    // An empty email skips the login log; a set email with sharedViewModel never
                    // assigned throws UninitializedPropertyAccessException.
                    if (!Intrinsics.areEqual("", mBEmailVerifyActivity.email)) {
                        EmailValidator emailValidator = mBEmailVerifyActivity.sharedViewModel;
                        if (emailValidator != null) {
                            emailValidator.logLogin(mBEmailVerifyActivity.email, "crossAppLogin", "onboarding");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
                            throw null;
                        }
                    }
                }
                if (mBEmailVerifyActivity.useNewVerifyUi) {
                    EmailCodeVerifyBinding binding = mBEmailVerifyActivity.emailCodeVerifyBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                        throw null;
                    }
                    // Only the new verify UI uses the binding, and reaching here with it
                    // unassigned throws.
                    binding.successLayout.setVisibility(0);
                }
                View view = mBEmailVerifyActivity.progressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                // extras may be null, in which case the intent keeps its current extras and no
                // isLogIn flag is added.
                Bundle bundle = mBEmailVerifyActivity.extras;
                if (bundle != null) {
                    bundle.putBoolean("isLogIn", true);
                    mBEmailVerifyActivity.getIntent().putExtras(bundle);
                }
                // setFlags replaces whatever flags the intent already had before it is reused to
                // open MainPage.
                mBEmailVerifyActivity.getIntent().setFlags(335544320);
                mBEmailVerifyActivity.getIntent().setClass(mBEmailVerifyActivity, MainPage.class);
                Context context = mBEmailVerifyActivity;
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, mBEmailVerifyActivity.getIntent());
                // Finishing after the start removes this screen from the task.
                mBEmailVerifyActivity.finish();
                return;
            }
            // Same completion as kind 1, but logged as authLogin and with no cross-app tracing.
            case 2: {
                int defaultFlag = MBEmailVerifyActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                mBEmailVerifyActivity.logPageView("authLogin");
                if (mBEmailVerifyActivity.useNewVerifyUi) {
                    EmailCodeVerifyBinding binding = mBEmailVerifyActivity.emailCodeVerifyBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("emailCodeVerifyBinding");
                        throw null;
                    }
                    binding.successLayout.setVisibility(0);
                }
                View view = mBEmailVerifyActivity.progressBar;
                if (view != null) {
                    view.setVisibility(8);
                }
                Bundle bundle = mBEmailVerifyActivity.extras;
                if (bundle != null) {
                    bundle.putBoolean("isLogIn", true);
                    mBEmailVerifyActivity.getIntent().putExtras(bundle);
                }
                mBEmailVerifyActivity.getIntent().setFlags(335544320);
                mBEmailVerifyActivity.getIntent().setClass(mBEmailVerifyActivity, MainPage.class);
                Context context = mBEmailVerifyActivity;
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, mBEmailVerifyActivity.getIntent());
                mBEmailVerifyActivity.finish();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                MBEmailVerifyActivity.logCodeExpiredDialog(mBEmailVerifyActivity, "editEmail");
                String titleText = mBEmailVerifyActivity.getResources().getString(R.string.continue_with_email);
                String okText = mBEmailVerifyActivity.getResources().getString(R.string.dialog_ok);
                String cancelText = mBEmailVerifyActivity.getResources().getString(R.string.dialog_cancel);
                // Opens with the activity's current email passed in, and
                // EmailVerifyDismissListener kind 1 handles its dismissal.
                InputBottomSheetDialog sheet = DialogUtils.createInputBottomSheet(mBEmailVerifyActivity, titleText, "", okText, cancelText, new ActionCallback(mBEmailVerifyActivity, 0), null, mBEmailVerifyActivity.email, "example@email.com", 0);
                sheet.setOnDismissListener(new EmailVerifyDismissListener(mBEmailVerifyActivity, 1));
                EditText editText = (EditText) sheet.findViewById(R.id.et_dialog_bottom_sheet_edittext);
                if (editText != null) {
                    editText.requestFocus();
                }
                // Not cancelable, so the back key cannot close it.
                sheet.setCancelable(false);
                sheet.show();
                return;
            }
            case 4:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                MBEmailVerifyActivity.logCodeExpiredDialog(mBEmailVerifyActivity, "resendCode");
                // Resending goes through the mbid login when the loaded system info enables it,
                // otherwise through the email authorization request.
                if (SysInfoManager.loadSysInfo().isMbIdEnable()) {
                    LoginTracker.requestLogin(mBEmailVerifyActivity, mBEmailVerifyActivity.email, "normalLogin", "mbid", null);
                    return;
                } else {
                    LoginTracker.requestAuthorization(mBEmailVerifyActivity, mBEmailVerifyActivity.email, "normalLogin", "email", null);
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                // Kind 9 falls into the default branch, so this only moves the MainPage start onto
                // the UI thread.
                mBEmailVerifyActivity.runOnUiThread(new EmailVerifyTask(mBEmailVerifyActivity, 9));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                // The email-login help dialog, reported with this screen as its source.
                JSONObject helpSource = new JSONObject();
                try {
                    helpSource.put("from", "MBEmailVerifyActivity");
                } catch (Exception ignored) {
                }
                MixerBoxUtils.sendTraceEvent(mBEmailVerifyActivity, "EmailSignUpHelpButtonClicked", helpSource);
                DialogUtils.createAlertDialog(mBEmailVerifyActivity, mBEmailVerifyActivity.getString(R.string.btn_email_login),
                        mBEmailVerifyActivity.getString(R.string.email_login_help), mBEmailVerifyActivity.getString(R.string.dialog_ok), null).show();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                MBEmailVerifyActivity.logConflictedDialog(mBEmailVerifyActivity, "modifyEmail");
                // Handled like a back press, with no other state change.
                mBEmailVerifyActivity.onBackPressed();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                MBEmailVerifyActivity.logConflictedDialog(mBEmailVerifyActivity, "cancel");
                // Posted sticky with success false, so subscribers that register after this call
                // still receive the failed result.
                BusEvent busEvent = new BusEvent(30);
                busEvent.success = false;
                EventBus.getDefault().postSticky(busEvent);
                MixerBoxUtils.startLoginWithExtras(mBEmailVerifyActivity, null);
                return;
            default:
                Intrinsics.checkNotNullParameter(mBEmailVerifyActivity, "this$0");
                // Unlike kinds 1 and 2, the intent's flags and extras are left as they are and the
                // activity is not finished.
                mBEmailVerifyActivity.getIntent().setClass(mBEmailVerifyActivity, MainPage.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mBEmailVerifyActivity, mBEmailVerifyActivity.getIntent());
                return;
        }
    }

    /**
     * Logs the call, then skips the start entirely when intent is null instead of throwing.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
