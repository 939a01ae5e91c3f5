/*
 * Shared stateless emitter whose emit ignores its value and continuation and returns m15.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UnitEmitter implements ef1 {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    @Override
    public final Object emit(Object value, Continuation con) {
        return m15.a;
    }
}
