package unnamed;

import android.view.View;

/**
 * Posted by RequestCallback3 (type 2, comment delete) on the UI thread once the request ends:
 * kind 1 after a failure, kind 0 after a success. Either way the row that CommentMenuItemListener
 * dimmed and disabled while the request was pending (RequestCallback3.holder) is made whole again.
 */
public final class CommentRowRestoreRunnable implements Runnable {
    public final RequestCallback3 callback;
    public final int kind;

    public CommentRowRestoreRunnable(RequestCallback3 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View row = (View) this.callback.holder;
        row.setAlpha(1.0F);
        row.setEnabled(true);
    }
}
