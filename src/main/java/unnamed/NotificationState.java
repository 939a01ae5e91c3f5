/*
 * Mutable pair of a notification builder and a visibility flag.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

public final class NotificationState {
    public NotificationCompat.Builder builder;
    public boolean visible;
}
