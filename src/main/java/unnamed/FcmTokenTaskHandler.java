package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import lanmevia.mb32.LoginBridge;

public final class FcmTokenTaskHandler implements ErrorMapper, OnCompleteListener {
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

    @Override
    public final Object apply(final Object o) {
        // The input must be an Integer, or this cast throws.
        final Integer n = (Integer) o;
        final LoginBridge loginBridge = this.loginBridge;
        final BackgroundTask2 backgroundTask2 = new BackgroundTask2(loginBridge, 7);
        final ValueSource valueSource = new ValueSource(backgroundTask2, 1);
        final MultiCallback4 multiCallback4 = new MultiCallback4(n, 28);
        return new MappedValueSource(valueSource, multiCallback4, 1);
    }
}
