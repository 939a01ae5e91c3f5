/*
 * Job whose block is turned into an unintercepted continuation at construction; startJob later
 * resumes it through its interceptor with VoidResult.INSTANCE.
 */
package unnamed;

public final class ScopedStartJob extends SuspendingCallable {
    public final Continuation2 scope;

    public ScopedStartJob(Bridge parent, SuspendFunction2 block) {
        super(parent, false);
        scope = BinaryUtils.createUnintercepted(block, this, this);
    }

    // Resumes the created coroutine through its dispatcher.
    @Override
    public final void startJob() {
        try {
            DialogUtils.resumeCancellable(BinaryUtils.intercepted(scope), VoidResult.INSTANCE, null);
        } catch (Throwable e) {
            // A failure while resuming is handed to dispatchFailure together with this job.
            Preconditions2.dispatchFailure(this, e);
            throw null;
        }
    }
}
