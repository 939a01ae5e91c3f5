/*
 * Runnable that reports the outcome of an action chosen by an integer code. It shows a toast,
 * calls Profile.onComplete, and for some codes opens the user's page or refreshes the
 * liked-playlist page. The two constructors differ only in argument order.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ResultRunnable implements Runnable {
    public final int action;
    public final Profile profile;
    public final Context context;

    public ResultRunnable(Profile profile, Context context, int n) {
        this.action = n;
        this.profile = profile;
        this.context = context;
    }

    public ResultRunnable(Context context, Profile profile, int n) {
        this.action = n;
        this.context = context;
        this.profile = profile;
    }

    @Override
    public final void run() {
        // Code 5 shows a success toast. Code 4 and every unlisted code show the failure toast.
        // Codes 2 and 3 behave the same: they complete the profile if there is one, and otherwise
        // open the user's page.
        switch (this.action) {
            default: {
                Toast.makeText(this.context, this.context.getString(R.string.update_name_failed), Toast.LENGTH_SHORT).show();
                // These branches call the profile without a null check, so codes other than 0 to 3
                // need a non-null profile.
                this.profile.onComplete();
                return;
            }
            case 5: {
                Toast.makeText(this.context, this.context.getString(R.string.update_name_success), Toast.LENGTH_SHORT).show();
                this.profile.onComplete();
                return;
            }
            case 4: {
                Toast.makeText(this.context, this.context.getString(R.string.update_name_failed), Toast.LENGTH_SHORT).show();
                this.profile.onComplete();
                return;
            }
            case 3: {
                if (this.profile != null) {
                    this.profile.onComplete();
                    return;
                }
                MixerBoxUtils.loadMyPage(this.context);
                return;
            }
            case 2: {
                if (this.profile != null) {
                    this.profile.onComplete();
                    return;
                }
                MixerBoxUtils.loadMyPage(this.context);
                return;
            }
            case 1: {
                if (this.profile != null) {
                    this.profile.onComplete();
                    return;
                }
                // The unliked path runs only without a profile: it shows a toast and posts
                // BusEvent 22.
                MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.unliked), Toast.LENGTH_LONG);
                EventBus.getDefault().post(new BusEvent(22));
                // Here the context must be a MainPage; unlike code 0, the cast is not checked
                // first.
                MainPage mainPage = (MainPage)this.context;
                if (mainPage.currentFragmentType == FragmentType.FRAGMENT_LIKED_PLAYLIST) {
                    // Reloads the top fragment of the stack, but only when it is a
                    // PlaylistFragment on the liked-playlist page.
                    Fragment fragment = (Fragment)mainPage.pageState.fragmentStack.lastElement();
                    if (fragment instanceof PlaylistFragment) {
                        ((PlaylistFragment)fragment).reload();
                    }
                }
                return;
            }
            case 0: {
                MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                Profile profile = this.profile;
                if (profile != null) {
                    profile.onComplete();
                }
                // Only a MainPage carries the creatingQueuePlaylist flag, so other contexts stop
                // here.
                if (!(this.context instanceof MainPage)) return;
                ((MainPage)this.context).creatingQueuePlaylist = false;
                return;
            }
        }
    }
}
