/*
 * Creates threads through the platform's default thread factory and names each from a prefix and a
 * shared counter. It wraps each task in DispatchingRunnable case 10, so the new thread sets its
 * own priority and StrictMode policy before running it.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory defaultFactory;
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadCount = new AtomicLong();

    static {
        defaultFactory = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory2(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = defaultFactory.newThread(new DispatchingRunnable(10, this, runnable));
        // getAndIncrement numbers threads from 0 in creation order, so the prefix "io" yields "io
        // Thread #0", then "io Thread #1". Locale.ROOT keeps the digits ASCII under any device
        // locale.
        newThread.setName(String.format(Locale.ROOT, "%s Thread #%d", new Object[]{this.namePrefix, Long.valueOf(this.threadCount.getAndIncrement())}));
        return newThread;
    }
}
