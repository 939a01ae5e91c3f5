/*
 * Runnable that installs an app profile off the calling thread. In mode 0 it creates a thread pool
 * and submits a copy of itself in mode 1. Mode 1 calls ProfileInstaller with a result reporter.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    // 0 hands the work to a background thread, anything else writes the profile.
    public final int mode;
    public final Context context;

    public ProfileInstallRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0:
                // A core size of 0, a maximum of 1 and an unbounded queue give at most one worker
                // thread, and with a zero keep-alive that thread may end as soon as it is idle.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                threadPoolExecutor.execute(new ProfileInstallRunnable(context, 1));
                return;
            default:
                ProfileInstaller.b(context, new ResultReporter(5), ProfileInstaller.a, false);
                return;
        }
    }
}
