/*
 * Runs a tag-fetch step for a response callback. Mode 0 runs a pending request directly; other
 * modes queue the callback and start a fetch only for the first waiter.
 */
package unnamed;

import java.util.ArrayList;

public final class TagsOperationTask implements Runnable {
    public final ResponseCallback callback;

    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                ArrayList list = com.onesignal.x.U;
                synchronized (list) {
                    list.add(this.callback);
                    // The size check sits inside the lock, so exactly one caller sees size 1 and
                    // goes on, while later callers only join the list.
                    if (list.size() > 1) {
                        return;
                    }
                }
                if (com.onesignal.x.x() == null) {
                    com.onesignal.x.u_2.getClass();
                    com.onesignal.d.i("getTags called under a null user!");
                    break;
                }
                com.onesignal.x.E();
                break;
            case 0:
                com.onesignal.x.u_2.getClass();
                com.onesignal.d.b("Running getTags() operation from pending queue.");
                com.onesignal.x.w(this.callback);
                break;
        }
    }

    public TagsOperationTask(ResponseCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }
}
