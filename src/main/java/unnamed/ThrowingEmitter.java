package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A {@link FlowCollector} implementation that throws the exception passed to
 * {@link #ThrowingEmitter(Throwable)}.
 *
 */
public final class ThrowingEmitter implements FlowCollector {
    public final Throwable error;

    /**
     * @param error the exception to throw when {@link #emit(Object, Continuation2)} is
     *   called.
     */
    public ThrowingEmitter(Throwable error) {
        this.error = error;
    }


    /**
     * Never emits. Every call throws the stored error unwrapped, even a checked one.
     */
    @Override
    public final  Object emit(Object value, Continuation2 continuation) {
        throw sneakyThrow(error);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this unchecked cast a no-op. The RuntimeException return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
