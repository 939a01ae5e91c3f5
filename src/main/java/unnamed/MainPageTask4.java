/*
 * Completion callback that runs one of three follow-up actions, chosen by index, on the two
 * objects it holds. Index 0 finishes a profile edit and index 1 removes songs from a song
 * fragment's playlist. The theme constructor fixes index 2, which the default branch handles by
 * applying a theme. Each branch casts value and value2 to the types it needs, so the constructor
 * arguments must match the index.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MainPageTask4 extends Profile {
    public final int index;
    public final Object value;
    public final Object value2;

    public MainPageTask4(final Fragment value, final Object value2, final int index) {
        super();
        this.index = index;
        this.value = value;
        this.value2 = value2;
    }

    public MainPageTask4(final Context context, final String themeName) {
        super();
        this.index = 2;
        this.value = themeName;
        this.value2 = context;
    }

    @Override
    public void onComplete() {
        final Object value = this.value;
        final Object value2 = this.value2;
        // The default branch needs value to be a theme name and value2 a Context that is a
        // MainPage, as the second constructor supplies.
        switch (this.index) {
            default: {
                final Context context = (Context)value2;
                final String s = (String)value;
                // A theme whose config loads is applied, and message 3 is sent to the page's click
                // handler. Otherwise the default theme is applied with no message.
                if (ThemeManager.loadThemeConfig(context, s) != null) {
                    ThemeManager.applyTheme(context, s);
                    final Message message = new Message();
                    message.what = 3;
                    ((MainPage)context).clickHandler.sendMessage(message);
                    break;
                }
                ThemeManager.applyTheme(context, "appThemeDefault");
                break;
            }
            case 1: {
                final SongFragment songFragment = (SongFragment)value;
                // A fragment no longer attached to an activity skips the removal. value2 is the
                // list of songs to remove.
                if (songFragment.getActivity() != null) {
                    MixerBoxUtils.removeSongsFromPlaylist(songFragment.getActivity(), songFragment.playlist, (ArrayList)value2, new SongFragmentAction(songFragment, 0)::onComplete);
                    break;
                }
                break;
            }
            case 0: {
                final EditProfileFragment editProfileFragment = (EditProfileFragment)value;
                // When the photo changed, the save finishes in uploadProfileImage, so the progress
                // dialog stays up with a new message. Otherwise the save ends here: the dialog is
                // dismissed, a toast is shown and event 14 is posted.
                if (editProfileFragment.imageChanged) {
                    editProfileFragment.progressDialog.setMessage(((MainPage)value2).getResources().getString(R.string.updating_profile_photo));
                    editProfileFragment.uploadProfileImage((MainPage)value2);
                    break;
                }
                editProfileFragment.dismissProgress();
                final MainPage mainPage = (MainPage)value2;
                Toast.makeText((Context)mainPage, (CharSequence)mainPage.getResources().getString(R.string.change_saved), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new BusEvent(14));
                break;
            }
        }
    }
}
