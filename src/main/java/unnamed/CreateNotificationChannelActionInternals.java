package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * CreateNotificationChannelAction.invoke as the shrunk build had it, through outlined helpers
 * (SystemServices, ChannelSetup, ChannelApi) whose bodies are not in the tree and a resource id
 * constant that does not match the generated resource table. Moved here unchanged when the action
 * was written in plain Android calls; only the context it reads is a parameter. This class is not
 * part of the build.
 */
public final class CreateNotificationChannelActionInternals {
    public static Object invoke(Context context) {
        NotificationManager notificationManager = (NotificationManager) SystemServices.getNotificationManager(context);
        // Nothing is created when the notification manager lookup yields null.
        if (notificationManager != null) {
            ChannelSetup.prepare();
            // The channel's user-visible name is the app name string.
            NotificationChannel channel = ChannelApi.createChannel(context.getString(StringIds.app_name));
            ChannelApi.configureChannel(channel);
            notificationManager.createNotificationChannel(channel);
        }
        return UnitValue.INSTANCE;
    }
}
