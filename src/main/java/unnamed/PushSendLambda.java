package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body launched by PushNotifier once a push has been handled: it runs the push's
 * "onReceiveResponse" actions off the main thread. It makes no suspending call, so it finishes in a
 * single pass.
 */
public final class PushSendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final PushPayload push;

    public PushSendLambda(Context context, PushPayload push, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.push = push;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new PushSendLambda(this.context, this.push, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PushSendLambda action = (PushSendLambda) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PushNotifier.handleReceiveResponse(this.push);
        return Unit.INSTANCE;
    }
}
