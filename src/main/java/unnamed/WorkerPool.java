/*
 * Builds one ThreadFactoryExecutor per slot at construction, all sharing the given thread factory;
 * a negative size makes the array allocation throw.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerPool {
    public final ThreadFactoryExecutor[] workers;
    public final int size;
    public long counter;

    public WorkerPool(int size, ThreadFactory factory) {
        this.size = size;
        this.workers = new ThreadFactoryExecutor[size];

        for (int i = 0; i < size; ++i) {
            this.workers[i] = new ThreadFactoryExecutor(factory);
        }
    }

}
