/*
 * Thread factory that names each thread from a prefix and a running counter and applies a fixed
 * priority; the daemon flag chooses NonBlockingThread over a plain Thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The AtomicLong itself is the counter, so numbering is thread-safe and starts at 1.
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    public final String prefix;
    public final int priority;
    public final boolean daemon;

    public RxThreadFactory(String prefix) {
        // Defaults to priority 5, which is Thread.NORM_PRIORITY, and a false daemon flag.
        this(prefix, 5, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String base = this.prefix;
        // With prefix "io" the threads are named io-1, io-2 and so on.
        String threadName = base + '-' + incrementAndGet();
        Thread thread = this.daemon ? new NonBlockingThread(threadName, runnable) : new Thread(runnable, threadName);
        thread.setPriority(this.priority);
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return LayoutUtils.appendTwoStrings(new StringBuilder("RxThreadFactory["), this.prefix, "]");
    }
}
