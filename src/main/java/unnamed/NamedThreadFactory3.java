/*
 * Thread factory whose mode picks the kind of thread and its name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    /**
     * 0 wraps the task in a TaskRunner named "glide-active-resources", 1 builds a BackgroundTask3,
     * 2 and 3 build plainly named threads, and any other value gets "SplitCompatBackgroundThread".
     */
    public int mode;

    public NamedThreadFactory3(int i) {
        this.mode = i;
    }

    /**
     * The no-argument constructor uses mode 1.
     */
    public NamedThreadFactory3() {
        this(1);
        this.mode = 1;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new Thread(new TaskRunner(3, this, runnable), "glide-active-resources");
            case 1:
                return new BackgroundTask3(this, runnable);
            case 2:
                return new Thread(runnable, "UpdateListenerExecutor");
            case 3:
                return new Thread(runnable, "AssetPackBackgroundExecutor");
            default:
                return new Thread(runnable, "SplitCompatBackgroundThread");
        }
    }
}
