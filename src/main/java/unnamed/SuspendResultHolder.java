/*
 * Coroutine subclass constructed with true and with the given job passed to W. onSuspend returns
 * whatever F produces for the continuation, unchanged.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultHolder extends CoroutineBase implements SuspendHandler {
    @Override
    public final Object onSuspend(Continuation2 continuation2) {
        Object singleton = F(continuation2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return singleton;
    }

    public SuspendResultHolder(CancellableJob job) {
        super(true);
        W(job);
    }
}
