/*
 * Routes one kind of host callback to a FragmentManager, chosen by the mode fixed at construction:
 * 0 takes a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any other mode a
 * PictureInPictureModeChangedInfo. In each case fragmentManager.N() must return true before
 * anything is forwarded, and the value passed to accept must match the mode or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentConsumer implements Consumer {
    public final int mode;
    public final FragmentManager fragmentManager;

    @Override
    public final void accept(Object smaValue) {
        int mode = this.mode;
        FragmentManager fragmentManager = this.fragmentManager;
        switch (mode) {
            case 0:
                Configuration configuration = (Configuration) smaValue;
                if (fragmentManager.N()) {
                    fragmentManager.i(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) smaValue;
                // For mode 1 only the Integer 80 is forwarded; any other value is ignored even
                // when N() is true.
                if (fragmentManager.N() && num.intValue() == 80) {
                    fragmentManager.m(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) smaValue;
                if (fragmentManager.N()) {
                    // Only the info's a field is forwarded, together with false.
                    fragmentManager.n(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) smaValue;
                if (fragmentManager.N()) {
                    fragmentManager.s(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
        }
    }

    public FragmentConsumer(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }
}
