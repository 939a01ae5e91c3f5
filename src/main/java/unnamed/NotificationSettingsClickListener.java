/*
 * Dialog button handler in which the index picks the action and the ActivityRequest's requestCode
 * picks the target. Index 0 opens system settings: the app details screen for request code 0 and
 * the app's notification settings for any other code, then updates com.onesignal state. Any other
 * index opens nothing and only calls com.onesignal with the prompt outcome. Activities start
 * through a logging wrapper that skips a null intent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.safedk.android.utils.Logger;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Callback callback;

    public NotificationSettingsClickListener(ActivityRequest activityRequest, int index) {
        this.index = index;
        // The request is stored as a Callback and cast back to ActivityRequest in onClick.
        this.callback = activityRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        Callback callback = this.callback;
        switch(index) {
            case 0: {
                Preconditions2.checkNotNull(callback, "$callback");
                ActivityRequest request = (ActivityRequest) callback;
                int requestCode = request.requestCode;
                Context context = request.activity;
                switch (requestCode) {
                    case 0: {
                        Preconditions2.checkNotNull(context, "context");
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The details screen is addressed by a package: URI that carries this
                        // app's package name.
                        intent.setData(Uri.parse(Preconditions2.concat(context.getPackageName(), "package:")));
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                        // After the settings screen is launched, PERMISSION_DENIED is passed to
                        // com.onesignal.k.h.
                        com.onesignal.k.h(true, PermissionPromptResult.PERMISSION_DENIED);
                        break;
                    }
                    default: {
                        Preconditions2.checkNotNull(context, "context");
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // NEW_TASK lets the start work even when the context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The package goes under both the older app_package and app_uid extras and
                        // the platform's android.provider.extra.APP_PACKAGE key, so the screen
                        // opens on older and newer Android versions.
                        intent.putExtra("app_package", context.getPackageName());
                        ApplicationInfo info = com.onesignal.d.f(context);
                        // The uid extra is left out when no ApplicationInfo comes back.
                        if (info != null) {
                            intent.putExtra("app_uid", info.uid);
                        }
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                        com.onesignal.m.b = true;
                        break;
                    }
                }

                return;
            }
            // Other buttons open nothing; they only report an outcome chosen by the request code.
            default:
                Preconditions2.checkNotNull(callback, "$callback");
                int requestCode = ((ActivityRequest) callback).requestCode;
                switch (requestCode) {
                    case 0:
                        com.onesignal.k.h(true, PermissionPromptResult.PERMISSION_DENIED);
                        break;
                    default:
                        com.onesignal.m.c(false);
                        break;
                }
                return;
        }
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        
        // A null intent is dropped without a call to startActivity.
        if(intent == null)
            return;
        context.startActivity(intent);
        
    }
}
