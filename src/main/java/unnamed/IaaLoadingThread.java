package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Waits up to five seconds for the interstitial to be ready, then closes the loading dialog and,
 * when the ad is ready, shows it.
 */
public final class IaaLoadingThread extends Thread {
    public final MainPage page;
    public final IaaLoadingDialog dialog;

    public IaaLoadingThread(MainPage page, IaaLoadingDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        AdManager ads = AdManager.getInstance(this.page);
        ads.prepareInterstitial("iaa");
        for (int i = 0; i < 50 && !ads.isInterstitialReady(); i++) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
        }
        boolean ready = ads.isInterstitialReady();
        this.page.runOnUiThread(() -> {
            this.dialog.dismissAllowingStateLoss();
            if (ready && !this.page.isFinishing()) {
                ads.showAdDialog(this.page, "iaa");
            }
        });
    }
}
