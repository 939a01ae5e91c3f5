/*
 * A Kotlin suspend lambda of two parameters that reports whether an int is above zero. invoke
 * builds a fresh instance through create, which stores the first argument's int value in count,
 * and then runs invokeSuspend directly. Example: 3 gives true, while 0 or -2 gives false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PositiveCountSuspendFunction extends SuspendLambda implements Function2 {
    public int count;

    public PositiveCountSuspendFunction(Continuation p0) {
        super(2, p0);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PositiveCountSuspendFunction function = new PositiveCountSuspendFunction(continuation);
        // Any Number is accepted and truncated by intValue, so 2.9 is stored as 2.
        function.count = ((Number) value).intValue();
        return function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PositiveCountSuspendFunction)
                create(Integer.valueOf(((Number) p1).intValue()), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GeneralUtils.throwOnFailure(result);
        int b = this.count;
        boolean f = b > 0;

        return Boolean.valueOf(f);
    }
}
