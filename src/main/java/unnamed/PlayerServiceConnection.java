package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Connection of the player service to a back end: type 0 is LocalMusicService, 1 is
 * WindowMusicService. On connect the back end's controller is stored on the service and the back
 * end's messages are routed to the service's messenger; the window player's connection is told to the page.
 */
public final class PlayerServiceConnection implements ServiceConnection {
    public final int type;
    public final WeakReference serviceReference;

    public PlayerServiceConnection(MixerBoxMusicPlayerService service, int type) {
        this.type = type;
        this.serviceReference = new WeakReference(service);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) serviceReference.get();
        if (service == null) {
            return;
        }
        if (type == 0) {
            service.localPlayerController = (LocalPlayerControls) iBinder;
            service.localPlayerController.service.clientMessenger = service.serviceMessenger;
        } else {
            service.windowPlayerController = (PlayerBinder) iBinder;
            service.windowPlayerController.service.serviceMessenger = service.serviceMessenger;
            // the page plays what it held back until the window player was there
            service.sendMessage(PlayerMessage.MSG_WINDOW_PLAYER_INITIALIZED_DONE.ordinal(), null);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) serviceReference.get();
        if (service == null) {
            return;
        }
        if (type == 0) {
            service.localPlayerController = null;
        } else {
            service.windowPlayerController = null;
        }
    }
}
