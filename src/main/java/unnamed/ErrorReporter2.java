/*
 * Callback that receives a Throwable to report, with a shared default hint constant.
 */
package unnamed;

public abstract interface ErrorReporter2 {
    public abstract void reportError(Throwable error);

    static final io.sentry.hints.i DEFAULT_HINT = new io.sentry.hints.i(12);
}
