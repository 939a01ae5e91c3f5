/*
 * Sends one prepared OkHttp request through the shared client from MbidApiClient, wrapped by
 * Firebase Performance's execute so the call is timed, and discards the response. invoke builds a
 * fresh copy through create, bound to the given continuation, and then runs invokeSuspend with
 * Unit. The body never suspends, so invoke returns Unit only after the call has finished, or it
 * throws.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Request;

public final class ExecuteRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The request to send. create passes it into each new instance, so every invocation sends this
     * same request.
     */
    public final Request $request;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        ExecuteRequestCoroutine coroutine = (ExecuteRequestCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            GeneralUtils.throwOnFailure(obj);
            // The call executes synchronously on the current thread; the response is closed unread.
            FirebasePerfOkHttpClient.execute(MbidApiClient.instance.getHttpClient().newCall(this.$request)).close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure propagates to the caller unchanged instead of being wrapped, including
            // the checked IOException from execute.
            throw sneakyThrow(th);
        }
    }

    public ExecuteRequestCoroutine(Request request, Continuation continuation2) {
        // The arity of 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation2);
        this.$request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ExecuteRequestCoroutine(this.$request, continuation2);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
