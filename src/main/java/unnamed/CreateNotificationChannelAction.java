package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import lanmevia.mb32.R;

/**
 * Creates the login SDK's notification channel and returns the unit value whether or not it was
 * created.
 */
public final class CreateNotificationChannelAction extends Lambda<Object> implements ThunkSupplier {
    /** The channel's id (the build's own id sat in an outlined helper not in the tree). */
    public static final String CHANNEL_ID = "mbid_notification";

    public final Context context;

    public CreateNotificationChannelAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        NotificationManager notificationManager = ContextCompat.getSystemService(context, NotificationManager.class);
        // Nothing is created when the notification manager lookup yields null.
        if (notificationManager != null) {
            // The channel's user-visible name is the app name string.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        return Unit.INSTANCE;
    }
}
