/*
 * Runs the base failure handling for a failed request, then posts a DispatchRunnable7 to the UI
 * thread with code 20 when type is 0, or 21 for any other type.
 */
package unnamed;

import android.content.Context;

import okhttp3.Response;

public final class CommentLikeCallback extends ApiCallback {
    public final int type;
    public final MultiActionClickListener2 listener;

    public CommentLikeCallback(MultiActionClickListener2 profileClickListener, Context context, int type) {
        super(context, false);
        this.type = type;
        this.listener = profileClickListener;
    }

    @Override
    public final void failure(String response, Response errorResponse, Throwable t) {
        // Both branches call the base failure first. Only the code handed to the runnable differs,
        // so any non-zero type behaves like type 1.
        switch (this.type) {
            case 0:
                super.failure(response, errorResponse, t);
                runOnUIThread(new DispatchRunnable7(this, 20));
                break;
            default:
                super.failure(response, errorResponse, t);
                runOnUIThread(new DispatchRunnable7(this, 21));
                break;
        }
    }
}
