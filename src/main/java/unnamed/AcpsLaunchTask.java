package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block AcpsHelper.start launches on the IO dispatcher once the version 2 web player is
 * loading: it fills the launcher package list (a package manager query, kept off the main thread)
 * that the player's "setup" answer reads as installedAppList (JsCallback). The completion slot is
 * passed as null by the launch site.
 */
public final class AcpsLaunchTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final AcpsOptions options;

    public AcpsLaunchTask(Activity activity, AcpsOptions options, Continuation<? super Unit> completion) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        AcpsHelper.getLauncherPackages();
        return Unit.INSTANCE;
    }
}
