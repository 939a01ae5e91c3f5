/*
 * Handles a social feed fetch result on the owning SocialPostFragment. Mode 0 shows a long "try
 * again later" toast on the fragment's main page before refreshing; any other mode only refreshes.
 * The flag is passed unchanged to refreshList.
 */
package unnamed;

import android.widget.Toast;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class RetryRunnable implements Runnable
{
    public final SocialFeedPageCallback host;
    public final boolean flag;
    public final int mode;

    public RetryRunnable(SocialFeedPageCallback host, boolean flag, int mode) {
        this.mode = mode;
        this.host = host;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean isFetched = this.flag;
        SocialFeedPageCallback callback = this.host;
        switch (mode) {
            case 0: {
                // The host's owner must be a SocialPostFragment; anything else throws
                // ClassCastException.
                SocialPostFragment fragment = (SocialPostFragment)callback.owner;
                MixerBoxUtils.showToastMessage(fragment.mainPage, fragment.mainPage.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                SocialPostFragment.refreshList(fragment, isFetched);
                break;
            }
            default: {
                SocialPostFragment.refreshList(((SocialPostFragment)callback.owner), isFetched);
            }
        }
    }
}
