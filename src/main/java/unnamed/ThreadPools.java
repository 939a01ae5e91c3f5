package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors: execute runs tasks side by side on a cached pool,
 * executeSerial runs them one after another in submission order.
 */
public final class ThreadPools {
    public static final ExecutorService pool = Executors.newCachedThreadPool();
    public static final ExecutorService serial = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        pool.execute(task);
    }

    public static void executeSerial(Runnable task) {
        serial.execute(task);
    }
}
