package unnamed;

import android.view.View;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.services.DataSyncJobService;

/**
 * One runnable class for two jobs, picked by kind: 3 shows (flag true) or hides the window
 * player's no-network view; 4 runs the data sync of a DataSyncJobService, flag telling whether it
 * syncs from the lite app.
 */
public final class WindowRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public WindowRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            ((DataSyncJobService) target).syncTask.startSync(flag);
            return;
        }
        WindowMusicService service = (WindowMusicService) target;
        if (service.noNetworkView != null) {
            service.noNetworkView.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }
}
