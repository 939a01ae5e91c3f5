package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.R;

/**
 * UI-thread end of AuthLoginCallback. Mode 0 (a login answered with an account error, flags
 * already cleared) runs the completion; mode 4 (a playlist added to the leaderboard) tells the
 * user it is done, then runs the completion. Modes 2 and 3, the OK buttons of the e-mail-verified
 * copy dialog and of the backup dialog, run the completion. Nothing runs on a finishing activity.
 */
public final class ActivityRunnable implements Runnable {
    public final Context context;
    public final Runnable onComplete;
    public final int mode;

    public ActivityRunnable(Context context, Runnable onComplete, int mode) {
        this.context = context;
        this.onComplete = onComplete;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (mode == 4) {
            Toast.makeText(context, context.getResources().getString(R.string.done), Toast.LENGTH_SHORT).show();
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
