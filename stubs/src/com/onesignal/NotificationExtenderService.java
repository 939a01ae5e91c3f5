package com.onesignal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for OneSignal 3.x's NotificationExtenderService, which the app's
 * OneSignalNotificationService extends. Only 3.x has the class, and its served builds are typed on
 * the old support library (android.support.v4 NotificationCompat) while the app is on androidx, so
 * no served version fits; 4.x has no such class. Only the members the app calls are here, under
 * their 3.x names. Without the SDK no push payload arrives, so onNotificationProcessing is never
 * invoked; displayNotification keeps the 3.x contract (once per payload, null when already
 * displayed or without settings) and posts nothing.
 */
public abstract class NotificationExtenderService extends Service {
    private OSNotificationDisplayedResult osNotificationDisplayedResult;

    /** 3.x: settings that change how the SDK builds the notification. */
    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
        public Integer androidNotificationId;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    protected final OSNotificationDisplayedResult displayNotification(OverrideSettings overrideSettings) {
        if (osNotificationDisplayedResult != null || overrideSettings == null) {
            return null;
        }
        osNotificationDisplayedResult = new OSNotificationDisplayedResult();
        if (overrideSettings.androidNotificationId != null) {
            osNotificationDisplayedResult.androidNotificationId = overrideSettings.androidNotificationId;
        }
        return osNotificationDisplayedResult;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
