package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * UI step of a social post load (SocialFeedCallback mode 0) on its SocialPostFragment: kind 1
 * puts the post at the head of the list and shows it; kinds 0 (unreadable answer) and 2 (failed
 * request) stop the progress bar and ask the user to try again later.
 */
public final class SocialFeedTask implements Runnable {
    public final SocialFeedCallback callback;
    public final int kind;

    public SocialFeedTask(SocialFeedCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SocialPostFragment fragment = (SocialPostFragment) this.callback.owner;
        if (this.kind == 1) {
            fragment.items.add(0, fragment.postStats);
            fragment.adapter.setItems(fragment.items);
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        MixerBoxUtils.showToastMessage(fragment.mainPage, fragment.mainPage.getString(R.string.try_again_later), Toast.LENGTH_SHORT);
    }
}
