/*
 * Runnable that shows a short toast on the callback's activity: kind 0 shows the try_again_later
 * text, and any other kind shows the done text.
 */
package unnamed;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ResultToastRunnable implements Runnable {
    public final int kind;
    public final PageResponseCallback callback;

    public ResultToastRunnable(PageResponseCallback requestToken, int kind) {
        this.kind = kind;
        this.callback = requestToken;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // The activity is read from the callback when run executes, not when the task
                    // is built, so it must be set and usable by then.
                    AppCompatActivity activity = this.callback.activity;
                    MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                    return;
                }
            default:
                {
                    AppCompatActivity activity = this.callback.activity;
                    MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.done), Toast.LENGTH_SHORT);
                    return;
                }
        }
    }
}
