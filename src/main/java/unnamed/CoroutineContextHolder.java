/*
 * Singleton whose getCoroutineContext returns the shared ContextDefaults.defaultContext and keeps
 * no state of its own.
 */
package unnamed;

public final class CoroutineContextHolder implements df0 {

    public static final CoroutineContextHolder INSTANCE = new CoroutineContextHolder();

    @Override
    public final Bridge getCoroutineContext() {
        return ContextDefaults.defaultContext;
    }
}
