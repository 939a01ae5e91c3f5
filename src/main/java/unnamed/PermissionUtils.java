/*
 * Static helpers for Android runtime permissions: hasPermission checks a grant, and the request
 * methods ask the activity for permissions only when that check fails. Results arrive later in the
 * activity's permission callback under the request code passed here. pendingCaller records the
 * caller of the media request before the request is sent.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class PermissionUtils {

    public static String pendingCaller;
    public static View pendingView;
    public static Message pendingMessage;

    /**
     * From TIRAMISU on, storage access is split into media permissions, so the audio permission is
     * checked there; older releases check external-storage read access instead.
     */
    public static final String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String[] mediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_AUDIO} : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasNotificationPermission(Activity activity) {
        int permissionResult = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS);
        return (permissionResult == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Before API 23 (M), permissions are granted at install time, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int permissionResult = ContextCompat.checkSelfPermission(context, permission);
        return (permissionResult == PackageManager.PERMISSION_GRANTED);
    }

    public static void requestNotificationPermission(Activity activity) {
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8);
        }
    }

    public static void requestMediaPermission(Activity activity, String caller) {
        // Only the single mediaPermission is checked, yet the whole mediaPermissions array is
        // requested, so one missing grant prompts for all of them.
        if (!PermissionUtils.hasPermission(activity, PermissionUtils.mediaPermission)) {

            PermissionUtils.pendingCaller = caller;

            ActivityCompat.requestPermissions(activity, mediaPermissions, 1);
        }
    }

    public static void requestStoragePermissions(Activity activity) {
        if (!PermissionUtils.hasPermission(activity, PermissionUtils.mediaPermission)) {
            ActivityCompat.requestPermissions(activity, mediaPermissions, 7);
        }
    }

}
