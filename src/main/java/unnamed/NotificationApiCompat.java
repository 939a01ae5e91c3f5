/*
 * Static wrappers around platform builders and setters for notifications, keystore key specs,
 * ArraySet and media descriptions, so callers reach these APIs through one class. The two init
 * methods do nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.util.ArraySet;

public abstract class NotificationApiCompat {
    public static void initNoop() {}

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence label, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, label, pendingIntent);
    }

    public static KeyGenParameterSpec.Builder createMasterKeySpecBuilder() {
        // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2).
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }

    public static KeyGenParameterSpec.Builder createKeySpecBuilder(String keyName) {
        // Same purposes as the master-key builder, but under the caller's alias.
        return new KeyGenParameterSpec.Builder(keyName, 3);
    }

    public static ArraySet createArraySet() {
        return new ArraySet();
    }

    public static void initNoopLegacy() {}

    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }

    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
