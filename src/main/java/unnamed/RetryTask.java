package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Mode 0 handles a failed load: it hides the spinner while attached and shows a retry toast. Other
 * modes hide the spinner and have the feed reload.
 */
public final class RetryTask implements Runnable {
    public final SocialPostCallback owner;

    public final int mode;

    public RetryTask(SocialPostCallback postDetailFragment, int mode) {
        this.mode = mode;
        this.owner = postDetailFragment;
    }

    public void run() {
        FeedItemFactory feedPost;
        switch (mode) {
            case 0:
                feedPost = this.owner.postData;
                if (feedPost.isAdded()) {
                    // GONE frees the spinner's layout space.
                    feedPost.progressBar.setVisibility(View.GONE);
                }
                // The toast is shown even when the fragment is not attached.
                Context applicationContext = feedPost.mainPage;
                MixerBoxUtils.showToast(applicationContext, applicationContext.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                break;
            default:
                feedPost = this.owner.postData;
                FeedItemFactory.hideProgress(feedPost);
                // The feed is told to reload, as after a new post (ErrorRunnable).
                org.greenrobot.eventbus.EventBus.getDefault().post(new BusEvent(12));
                break;
        }
    }
}
