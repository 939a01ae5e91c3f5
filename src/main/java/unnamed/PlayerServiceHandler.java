package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

/**
 * Handler behind the player service's messenger: the back ends send their messages here, and they
 * are relayed to the service's client.
 */
public final class PlayerServiceHandler extends Handler {
    public final WeakReference serviceReference;

    public PlayerServiceHandler(MixerBoxMusicPlayerService service) {
        this.serviceReference = new WeakReference(service);
    }

    @Override
    public final void handleMessage(Message msg) {
        MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) serviceReference.get();
        if (service != null) {
            service.sendMessage(msg.what, msg.obj);
        }
    }
}
