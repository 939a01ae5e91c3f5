package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Creates the app's notification channel and returns the unit value whether or not it was created.
 */
public final class CreateNotificationChannelAction extends LambdaBase implements ThunkSupplier {
    public final Context context;

    public CreateNotificationChannelAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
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
