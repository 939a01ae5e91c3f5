package unnamed;

/**
 * Re-login step run on the UI thread after a 401: kind 0 asks for the email again, kind 1 logs in
 * to Facebook again.
 */
public final class ReLoginAction implements Runnable {
    public final ApiCallback callback;
    public final int kind;

    public ReLoginAction(ApiCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ApiCallback.showEmailReLoginDialog(callback);
        } else {
            ApiCallback.refreshMainPage(callback);
        }
    }
}
