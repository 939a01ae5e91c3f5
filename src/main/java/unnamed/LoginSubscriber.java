/*
 * Receives a single result as an observer. onProgress stores the upstream once, and onSuccess
 * unpacks a Pair of result code and debug flag. Both success and error end in
 * LoginBridge.handleResult with the stored callbackArgs, and dispose hands the stored upstream to
 * yu0.dispose.
 */
package unnamed;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MyApplication;

public final class LoginSubscriber implements TaskCallback, tu0 {
    public final ArrayList callbackArgs;
    public final LoginBridge loginBridge;
    public final AtomicReference upstream;

    public LoginSubscriber(LoginBridge loginBridge, ArrayList callbackArgs) {
        this.loginBridge = loginBridge;
        this.callbackArgs = callbackArgs;
        this.upstream = new AtomicReference<>();
    }

    @Override
    public final void onProgress(tu0 d) {
        AtomicReference atomicReference = this.upstream;
        Objects.requireNonNull(d, "next is null");
        boolean disposable = true;
        // The loop repeats only when compareAndSet fails and the following read finds null. It
        // ends either by storing d, or by finding a reference already set, which leaves disposable
        // true.
        while (true) {
            if (atomicReference.compareAndSet(null, d)) {
                disposable = false;
                break;
            } else if (atomicReference.get() != null) {
                break;
            }
        }
        if (disposable) {
            d.dispose();
            // A second subscription is disposed. It is also reported to RxJavaPlugins.onError as a
            // protocol violation, unless the reference already holds yu0.DISPOSED.
            if (atomicReference.get() != yu0.DISPOSED) {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + LoginSubscriber.class.getName() + " multiple times. Please create a fresh instance of " + LoginSubscriber.class.getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Pair resultPair = (Pair) value;

        Integer resultCode = (Integer) resultPair.first;
        Boolean isDebug = (Boolean) resultPair.second;

        MyApplication.debugMode = isDebug;
        // Unboxing needs a non-null code, so a null first element throws NullPointerException
        // here.
        int intCode = resultCode;

        LoginBridge.handleResult(loginBridge, intCode, callbackArgs);
    }

    @Override
    public final void dispose() {
        yu0.dispose(upstream);
    }

    @Override
    public final void onError(Throwable e) {
        // Any error is reported as the UPGRADE_CHECK_NEW ordinal, with the same callbackArgs.
        LoginBridge.handleResult(loginBridge, UpgradeCheckResult.UPGRADE_CHECK_NEW.ordinal(), callbackArgs);
    }
}
