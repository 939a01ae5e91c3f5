/*
 * Wraps a Runnable and runs it in one of two modes chosen by kind.
 */
package unnamed;


public final class SafeRunnable implements Runnable {
    public final int kind;
    public final Runnable runnable;
    
    public SafeRunnable(final Runnable runnable, final int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }
    
    @Override
    public final void run() {
        // Kind 0 runs the task and logs any Exception under "Executor" instead of letting it
        // escape, and that includes the NullPointerException from a null runnable. Every other
        // kind skips a null runnable and lets exceptions propagate.
        final int kind = this.kind;
        final Runnable runnable = this.runnable;
        switch (kind) {
            default: {
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
            case 0: {
                try {
                    runnable.run();
                }
                catch (Exception ex) {
                    com.google.android.datatransport.runtime.logging.Logging.e("Executor", "Background execution failure.", ex);
                }
            }
        }
    }
}
