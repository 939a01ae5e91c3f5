package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Negative button of the backup and login prompts: like the positive ActivityRunnable it runs the
 * caller's completion, unless the activity is finishing.
 */
public final class CancelAction implements Runnable {
    public final Context context;
    public final Runnable onComplete;
    public final boolean showCoinReward;
    public final int kind;

    public CancelAction(Context context, Runnable onComplete, boolean showCoinReward, int kind) {
        this.context = context;
        this.onComplete = onComplete;
        this.showCoinReward = showCoinReward;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.context instanceof Activity && ((Activity) this.context).isFinishing()) {
            return;
        }
        if (this.onComplete != null) {
            this.onComplete.run();
        }
    }
}
