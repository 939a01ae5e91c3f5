/*
 * Runs one of three UI updates on the PodcastPagerAdapter reached through the handler's owner
 * field, chosen by the action code given at construction: hide the loading bar, show the top
 * items, or show a try-again toast. Every code other than 1 and 2, including 0, hides the loading
 * bar.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class BindingTask implements Runnable {
    public final ApiResponseHandler host;
    public final int action;

    public BindingTask(ApiResponseHandler host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        // host.owner must be a PodcastPagerAdapter, or every branch throws ClassCastException.
        switch (this.action) {
            case 0:
                ((PodcastPagerAdapter) this.host.owner).loadingBar.setVisibility(View.GONE);
                return;
            case 1: {
                PodcastPagerAdapter owner = (PodcastPagerAdapter) this.host.owner;
                owner.adapter.setItems(owner.topItems);
                return;
            }
            case 2: {
                AppCompatActivity activity = ((PodcastPagerAdapter) this.host.owner).mainPage;
                MixerBoxUtils.showToast(activity, activity.getResources().getString(R.string.try_again), 1);
                return;
            }
            default:
                ((PodcastPagerAdapter) this.host.owner).loadingBar.setVisibility(View.GONE);
        }
    }
}
