/*
 * Job contract that adds cancellation with a cause and an activity query; DEFAULT_FLAGS is zero.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob
extends CoroutineJob {
    int DEFAULT_FLAGS = CancellableJob.defaultFlags();

    static int defaultFlags() {
        return 0;
    }

    void cancel(CancellationException cause);

    boolean isActive();
}
