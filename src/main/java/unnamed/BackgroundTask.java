/*
 * Runnable that drops the running thread to background priority and then calls the subclass's
 * doWork.
 */
package unnamed;

import android.os.Process;

public abstract class BackgroundTask implements Runnable {

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        doWork();
    }

    public abstract void doWork();
}
