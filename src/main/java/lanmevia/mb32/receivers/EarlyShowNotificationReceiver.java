package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.notifications.OneSignalNotificationService;

/**
 * Fires at the early-show time the OneSignal service scheduled: hands the saved push extras back
 * to the service, marked so that it handles them now instead of scheduling again.
 */
public class EarlyShowNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent serviceIntent = new Intent(context, OneSignalNotificationService.class);
        serviceIntent.putExtras(intent);
        serviceIntent.putExtra("shouldCheckReschedule", false);
        context.startService(serviceIntent);
    }
}
