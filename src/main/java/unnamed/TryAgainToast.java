/*
 * Runnable that shows the try_again string as a long toast on the MainPage held as a callback's
 * owner.
 */
package unnamed;

import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class TryAgainToast implements Runnable {
    public final int mode;
    public final ApiResponseCallback2 host;

    @Override
    public final void run() {
        // Both branches run the same code, so the mode value does not change what is shown.
        switch (this.mode) {
            case 0:
                // owner is cast to MainPage, so run throws ClassCastException if the owner is
                // anything else.
                MainPage mainPage = (MainPage) this.host.owner;
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
            default:
                MainPage page = (MainPage) this.host.owner;
                MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again), Toast.LENGTH_LONG);
                return;
        }
    }

    public TryAgainToast(ApiResponseCallback2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
