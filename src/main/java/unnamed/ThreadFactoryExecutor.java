package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * A ThreadPoolBase built from the given thread factory; it adds nothing else.
 */
public final class ThreadFactoryExecutor
extends ThreadPoolBase {
    public ThreadFactoryExecutor(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
