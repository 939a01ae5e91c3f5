package unnamed;

import android.content.Context;
import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Tells the user how a request made from an activity (SocialFeedCallback mode 1, e.g. a comment
 * report) ended: kind 0 failed ("try again later"), kind 1 done.
 */
public final class SocialFeedStateTask implements Runnable {
    public final SocialFeedCallback callback;
    public final int kind;

    public SocialFeedStateTask(SocialFeedCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = (Context) this.callback.owner;
        if (context == null) {
            return;
        }
        MixerBoxUtils.showToastMessage(context, context.getString(this.kind == 0 ? R.string.try_again_later : R.string.done), Toast.LENGTH_SHORT);
    }
}
