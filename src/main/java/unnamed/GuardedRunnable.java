/*
 * Runs a wrapped Runnable and passes any Exception it throws to the delegate method of the
 * ScheduledResolvableFuture held in the ProtoHelper's delegate field. The mode fixed at
 * construction decides the rest. Mode 1 also calls complete(null) on that future after a normal
 * run. Mode 0 rethrows the exception after reporting it. Any other value reports the exception and
 * swallows it.
 */
package unnamed;

public final class GuardedRunnable implements Runnable
{
    public final int mode;
    public final Runnable runnable;
    public final ProtoHelper callback;
    
    @Override
    public final void run() {
        final int mode = this.mode;
        final ProtoHelper callback = this.callback;
        final Runnable runnable = this.runnable;
        switch (mode) {
            default: {
                try {
                    runnable.run();
                }
                catch (Exception ex) {
                    ((ScheduledResolvableFuture)callback.delegate).delegate(ex);
                }
                return;
            }
            case 1: {
                try {
                    // The future is completed only after run returns normally; a throw skips
                    // complete and goes to the catch.
                    runnable.run();
                    ((ScheduledResolvableFuture)callback.delegate).complete(null);
                }
                catch (Exception ex2) {
                    ((ScheduledResolvableFuture)callback.delegate).delegate(ex2);
                }
                return;
            }
            case 0: {
                try {
                    runnable.run();
                    return;
                }
                catch (Exception ex3) {
                    ((ScheduledResolvableFuture)callback.delegate).delegate(ex3);
                    // The exception reaches the thread running this wrapper as well as the future;
                    // the other modes stop it here.
                    throw ex3;
                }
            }
        }
    }
    
    public GuardedRunnable(final Runnable runnable, final ProtoHelper callback, final int mode) {
        this.mode = mode;
        this.runnable = runnable;
        this.callback = callback;
    }
}
