/*
 * Started service that runs AppUtils.getSysInfo and stops itself when the getSysInfo callback
 * fires. Binding is refused because onBind returns null.
 */
package lanmevia.mb32.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppUtils;

public class GetSysInfoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // check if intent is null.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        AppUtils.getSysInfo(this, this::stopSelf);
        return START_NOT_STICKY;
    }
}
