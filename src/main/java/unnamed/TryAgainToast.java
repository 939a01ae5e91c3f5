package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class TryAgainToast implements Runnable {
    public final int mode;
    public final ApiResponseCallback2 host;

    @Override
    public final void run() {
        int i = this.mode;
        ApiResponseCallback2 apiResponseCallback2 = this.host;
        // Both branches do the same thing, so mode currently changes nothing. owner must be a
        // MainPage, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                MainPage mainPage = (MainPage) apiResponseCallback2.owner;
                MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again), 1);
                return;
            default:
                MainPage mainPage2 = (MainPage) apiResponseCallback2.owner;
                MixerBoxUtils.showToastMessage(mainPage2, mainPage2.getResources().getString(R.string.try_again), 1);
                return;
        }
    }

    public TryAgainToast(ApiResponseCallback2 apiResponseCallback2, int i) {
        this.mode = i;
        this.host = apiResponseCallback2;
    }
}
