package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import lanmevia.mb32.LoginBridge;

/**
 * The FCM token fetch of a start: a token that came is stored, and the login goes on either way. Its
 * merged Rx mapper part is in FcmTokenTaskHandlerUnreached.
 */
public final class FcmTokenTaskHandler implements OnCompleteListener {
    public final LoginBridge loginBridge;

    public FcmTokenTaskHandler(final LoginBridge loginBridge) {
        this.loginBridge = loginBridge;
    }

    @Override
    public final void onComplete(final Task task) {
        final LoginBridge loginBridge = this.loginBridge;
        final boolean successful = task.isSuccessful();
        // The stored token is replaced only by a successful, non-null result.
        if ((successful && task.getResult() != null)) {
            PreferenceCache.putString(loginBridge, "keyfcmtoken", (String) task.getResult());
        }
        // Login continues even when fetching the token failed.
        loginBridge.continueLogin();
    }
}
