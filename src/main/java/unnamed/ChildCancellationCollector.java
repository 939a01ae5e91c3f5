/*
 * Two-argument suspend lambda that records each delivered element into a collector's field b.
 * invoke unwraps a ResultWrapper, builds a fresh copy holding the element, and runs invokeSuspend
 * on that copy right away. When the element is a CompanionObject, any failure it carries is
 * rethrown. Otherwise the scope receives a ChildCancelledException and the collector is marked
 * with Profile.DONE_MARKER.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildCancellationCollector extends yo4 implements SuspendFunction2 {
    public Object value;
    public final vx3 collector;
    public final lx3 scope;

    public ChildCancellationCollector(vx3 collector, lx3 scope, Continuation2 c) {
        super(2, c);
        this.collector = collector;
        this.scope = scope;
    }

    @Override
    public final Continuation2 create(Object input, Continuation2 continuation2) {
        ChildCancellationCollector copy = new ChildCancellationCollector(this.collector, this.scope, continuation2);
        copy.value = input;
        return copy;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        Object element = ((ResultWrapper) input).value;
        Continuation2 continuation = (Continuation2) completion;
        // The element is rewrapped so that create can store it in value; the copy, not this
        // instance, does the work.
        ChildCancellationCollector lambda = (ChildCancellationCollector) create(new ResultWrapper(element), continuation);
        m15 unit = m15.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            GeneralUtils.throwOnFailure(result);
            Object element = ((ResultWrapper) value).value;
            // A CompanionObject element is treated as the closing signal. Any other element is an
            // ordinary value.
            boolean closed = element instanceof CompanionObject;
            vx3 collector = this.collector;
            if (!closed) {
                collector.b = element;
            }
            if (closed) {
                Throwable failure = ResultWrapper.exceptionOrNull(element);
                if (failure != null) {
                    throw failure;
                }
                // A closing signal without a failure passes a new ChildCancelledException to
                // scope.a. It then sets the collector's b to Profile.DONE_MARKER, replacing the
                // last stored element.
                ChildCancelledException cancellation = new ChildCancelledException();
                scope.a(cancellation);
                collector.b = Profile.DONE_MARKER;
            }
            return m15.a;
        } catch (Throwable thrown) {
            // Every throwable, a checked failure from the closing signal included, is rethrown
            // unchanged through sneakyThrow, so nothing needs to be declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
