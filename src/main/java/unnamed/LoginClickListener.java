/*
 * Handles two buttons of the email login screen, selected by type. Type 0 opens the main activity
 * and closes the login screen. Any other type trims and validates the typed email, shows the busy
 * state through LoginUiRunnable, and starts the login method named by the loaded system info. Each
 * login call gets the activity as its listener, so results flow back to it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.safedk.android.utils.Logger;

import lanmevia.mb32.MixerBox;
import lanmevia.mb32.account.EmailLoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final EmailLoginActivity activity;

    public LoginClickListener(final EmailLoginActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final int type = this.type;
        final EmailLoginActivity activity = this.activity;
        if (type != 0) {
            Preconditions2.checkParameterNotNull((Object)activity, "this$0");
            final PlaylistDialogBinding binding = activity.binding;
            // A null binding stops the click through throwUninitialized before any text is read.
            if (binding == null) {
                Preconditions2.throwUninitialized("binding");
                throw null;
            }
            final Editable text = ((EditText)binding.inputText).getText();
            Preconditions2.checkExpressionNotNull((Object)text, "getText(...)");
            final String string = TextUtil.trim(text).toString();
            ((EmailValidator) activity.validator.getValue()).getClass();
            // An invalid email does nothing: no message is shown and no request is sent.
            if (EmailValidator.isValid(string)) {
                activity.runOnUiThread(new LoginUiRunnable(activity, 1));
                final int onBoardingLoginMethod = SysInfoManager.loadSysInfo().getOnBoardingLoginMethod();
                // Method 0 sends a login request through ApiClient with an AuthCallback. Method 1
                // asks LoginTracker to log in by "mbid", and method 2 asks it for authorization by
                // "email". Any other value sends nothing after the busy state is shown.
                if (onBoardingLoginMethod != 0) {
                    if (onBoardingLoginMethod != 1) {
                        if (onBoardingLoginMethod == 2) {
                            LoginTracker.requestAuthorization((Context)activity, string, "EmailLoginActivity", "email", activity);
                        }
                    }
                    else {
                        LoginTracker.requestLogin((Context)activity, string, "EmailLoginActivity", "mbid", activity);
                    }
                }
                else {
                    Preconditions2.checkParameterNotNull((Object)string, "email");
                    ApiClient.enqueue(ApiClient.buildLoginRequest(string, "EmailLoginActivity"), new AuthCallback(activity, string, "authLogin", "EmailLoginActivity", activity));
                }
            }
        }
        else {
            Preconditions2.checkParameterNotNull((Object)activity, "this$0");
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, new Intent((Context)activity, (Class)MixerBox.class));
            activity.finish();
        }
    }

    /**
     * Logs the call, then starts the activity only when the intent is not null.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
