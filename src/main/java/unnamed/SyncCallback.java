/*
 * Runnable whose kind picks what it does with a SyncManager. Kind 0 reports a sync failure to the
 * main page, and kind 1 hands the manager's pending map to it. Any other kind notifies failure or
 * start, depending on the syncing flag.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

public final class SyncCallback implements Runnable {
    public final int kind;
    public final SyncManager manager;

    public SyncCallback(final SyncManager manager, final int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The context is cast to MainPage, so a non-null context must be a MainPage; when
                // it is null the callback does nothing.
                Context context = this.manager.context;
                if (context != null) {
                    ((MainPage) context).handleSyncFailure();
                    return;
                }
                return;
            }
            case 1: {
                Context context = this.manager.context;
                if (context != null) {
                    MainPage mainPage = ((MainPage) context);
                    mainPage.applySyncedPlaylistIds(this.manager.pendingMap);
                    return;
                }
                return;
            }
            default: {
                // The flag is read when the runnable executes, not when it is posted.
                if (this.manager.syncing) {
                    this.manager.notifyFailed();
                } else {
                    this.manager.notifyStarted();
                }
            }
        }
    }
}
