/*
 * Tracks whether the app holds the record-audio permission and exposes the outcome through a
 * Compose snapshot state. The constructor stores the context and activity, then runs
 * checkPermission once to seed the state. checkPermission returns NoTransition.INSTANCE when the
 * permission is granted, and otherwise a PermissionDenied that carries whether a rationale should
 * be shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class AudioPermissionState implements PermissionState {
    public final String permission;
    public final Context context;
    public final Activity activity;
    public final ParcelableSnapshotMutableState state;

    public AudioPermissionState(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.permission = "android.permission.RECORD_AUDIO";
        // Runs after context, activity and permission are assigned, because checkPermission reads
        // all three; later calls to checkPermission return a fresh result but do not update this
        // state.
        this.state = SnapshotStateKt.g(checkPermission());
    }

    public final PermissionResult checkPermission() {
        boolean showRationale;
        Context context = this.context;
        Preconditions2.checkParameter(context, "<this>");
        String permission = this.permission;
        Preconditions2.checkParameter(permission, "permission");
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            return NoTransition.INSTANCE;
        }
        Activity activity = this.activity;
        Preconditions2.checkParameter(activity, "<this>");
        Preconditions2.checkParameter(permission, "permission");
        // Only reached when the permission is not granted.
        showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        return new PermissionDenied(showRationale);
    }
}
