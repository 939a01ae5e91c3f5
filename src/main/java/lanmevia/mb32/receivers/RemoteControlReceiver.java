package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * Media button receiver registered with the AudioManager: each key press is passed on as an
 * "Earphone" broadcast, which EarphoneReceiver in the player service handles.
 */
public class RemoteControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        Intent earphoneIntent = new Intent("Earphone");
        earphoneIntent.setPackage(context.getPackageName());
        earphoneIntent.putExtra("key", event.getKeyCode());
        context.sendBroadcast(earphoneIntent);
    }
}
