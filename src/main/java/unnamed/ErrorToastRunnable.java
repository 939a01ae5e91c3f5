/*
 * Either kind hides the progress bar of the FeedItemFactory held in holder.target and shows the
 * try_again_later string as a toast through MixerBoxUtils; both branches run the same steps.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ErrorToastRunnable implements Runnable {

    public final int kind;
    public final MediaResponseCallback holder;

    @Override
    public final void run() {
        MediaResponseCallback mediaResponseCallback = this.holder;
        switch (kind) {
            case 0: {
                // holder.target must be a FeedItemFactory, or the cast throws ClassCastException.
                // The visibility change must run on the thread that owns the progress bar.
                FeedItemFactory target = (FeedItemFactory) mediaResponseCallback.target;
                target.progressBar.setVisibility(View.GONE);
                AppCompatActivity activity = target.mainPage;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 1);
                return;
            }
            default: {
                FeedItemFactory target = (FeedItemFactory) mediaResponseCallback.target;
                target.progressBar.setVisibility(View.GONE);
                AppCompatActivity activity = target.mainPage;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again_later), 1);
                return;
            }
        }
    }

    public ErrorToastRunnable(MediaResponseCallback mediaResponseCallback, int n) {
        this.kind = n;
        this.holder = mediaResponseCallback;
    }
}
