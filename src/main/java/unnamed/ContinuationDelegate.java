/*
 * Wraps a Continuation2 with its own Bridge context. resumeWith forwards to the wrapped
 * continuation, and getCallerFrame returns the wrapped one only when it is also a CallFrame,
 * otherwise null.
 */
package unnamed;

public final class ContinuationDelegate implements Continuation2, CallFrame {
    public final Continuation2 delegate;
    public final Bridge context;

    @Override
    public final CallFrame getCallerFrame() {
        final Continuation2 delegate = this.delegate;
        CallFrame frame = null;
        if (delegate instanceof CallFrame) {
            frame = (CallFrame)delegate;
        }
        return frame;
    }

    @Override
    public final Bridge getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(final Object o) {
        this.delegate.resumeWith(o);
    }

    public ContinuationDelegate(final Continuation2 delegate, final Bridge context) {
        this.delegate = delegate;
        this.context = context;
    }
}
