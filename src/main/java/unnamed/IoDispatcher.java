/*
 * Singleton Executor whose execute, dispatch and dispatchYield all forward to one shared
 * dispatcher. That dispatcher is a parallelism-limited view of DispatcherFactory.DEFAULT built
 * once when the class loads. limitedParallelism asks DEFAULT directly, and close always throws
 * IllegalStateException.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends BaseKeyCloseable implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final CoroutineDispatcher dispatcher;

    static {
        int processors = ProcessorLimits.processors;
        // The default passed for kotlinx.coroutines.io.parallelism is the larger of 64 and the
        // processor count: 8 processors give 64, and 96 give 96.
        dispatcher = DispatcherFactory.DEFAULT.limitedParallelism(Navigator2.systemProp("kotlinx.coroutines.io.parallelism", 64 >= processors ? 64 : processors, 0, 0, 12));
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        return DispatcherFactory.DEFAULT.limitedParallelism(parallelism);
    }

    @Override
    public final void execute(Runnable runnable) {
        dispatch(EmptyContext.INSTANCE, runnable);
    }

    @Override
    public final void dispatch(Bridge coroutineContext, Runnable runnable) {
        dispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final void dispatchYield(Bridge coroutineContext, Runnable runnable) {
        dispatcher.dispatchYield(coroutineContext, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }
}
