package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts OneSignal (the SDK's main class is com.onesignal.x) with the app
 * context and the app's OneSignal id. It makes no suspending call, so it finishes in a single pass.
 */
public final class OneSignalInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OneSignalInitAction action = (OneSignalInitAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        com.onesignal.x.initWithContext(this.context);
        com.onesignal.x.setAppId("YOUR_ONESIGNAL_APP_ID");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new OneSignalInitAction(this.context, completion);
    }

    public OneSignalInitAction(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }
}
