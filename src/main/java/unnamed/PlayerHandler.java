package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import lanmevia.mb32.player.WindowMusicService;

/**
 * Watchdogs of the window player's page. Message 1 fires retryDelayMs after a load or a user
 * action and reloads a page that is still not ready. Message 2 repeats every watchdogDelayMs and
 * reloads a ready page whose script stopped reporting ("notifyWatchDogIsWork" sets workNotified).
 */
public final class PlayerHandler extends Handler {
    public final WeakReference serviceReference;
    public final long retryDelayMs = 15000L;
    public final long watchdogDelayMs = 30000L;
    public boolean workNotified = false;

    public PlayerHandler(WindowMusicService service) {
        this.serviceReference = new WeakReference(service);
    }

    @Override
    public final void handleMessage(Message msg) {
        WindowMusicService service = (WindowMusicService) serviceReference.get();
        if (service == null) {
            return;
        }
        if (msg.what == 1) {
            if (!service.isPageReady()) {
                service.reloadPlayer(ReloadReason.PAGE_NOT_READY);
            }
        } else if (msg.what == 2) {
            if (service.isPageReady() && !workNotified) {
                service.reloadPlayer(ReloadReason.WATCHDOG);
            }
            workNotified = false;
            sendEmptyMessageDelayed(2, watchdogDelayMs);
        }
    }
}
