/*
 * Coroutine predicate that returns true for any ControlCommand other than START. invoke runs
 * create and then invokeSuspend without ever suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartStateCheckLambda extends SuspendLambda implements SuspendFunction2 {
    /**
     * Holds the command passed to create; invokeSuspend compares it to START by identity, so START
     * gives false and any other constant gives true.
     */
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartStateCheckLambda) create((ControlCommand) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        GeneralUtils.throwOnFailure(obj);
        return (ControlCommand) this.value != ControlCommand.START;
    }

    public StartStateCheckLambda(Continuation2 continuation2) {
        // Arity 2 counts the command and the continuation.
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        StartStateCheckLambda startStateCheckLambda = new StartStateCheckLambda(continuation2);
        startStateCheckLambda.value = obj;
        return startStateCheckLambda;
    }
}
