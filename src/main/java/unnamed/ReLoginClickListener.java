package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

/**
 * Dialog button listener; kind 2: the re-login notice was confirmed, so the host app's pending
 * sign-in intent (if any) is sent and the notice activity closes.
 */
public final class ReLoginClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PendingIntent pendingIntent;
    public final Activity activity;

    public ReLoginClickListener(int kind, PendingIntent pendingIntent, Activity activity) {
        this.kind = kind;
        this.pendingIntent = pendingIntent;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                if (pendingIntent != null) {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
                activity.finish();
                return;
            default:
                return;
        }
    }
}
