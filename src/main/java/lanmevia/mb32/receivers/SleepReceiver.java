/*
 * Checks whether a broadcast carries the SleepService action. A matching intent leads to no call
 * or state change.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SleepReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("SleepService")) {
        }
    }
}
