package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.R;

/**
 * Tells the user, on the UI thread, how a request ended. kind 12: the report was sent (done).
 * The failures (1 follow, 2 unfollow, 6 to 8 adding a playlist to the leaderboard) show a
 * try-again-later dialog, or a toast where the context has no window.
 */
public final class DialogTask implements Runnable {
    public final Context context;
    public final int kind;

    public DialogTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = this.context;
        if (kind == 12) {
            Toast.makeText(context, context.getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
            return;
        }
        String message = context.getResources().getString(R.string.try_again_later);
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                DialogUtils.createMessageDialog(context, null, message, context.getResources().getString(R.string.dialog_ok), null).show();
            }
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
