package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Started with the in-app ad's loading dialog up: starts, on the page's UI thread, the countdown
 * (InterstitialCountdownTimer) that ends the wait and shows the stored in-app ad.
 */
public final class IaaLoadingThread extends Thread {
    public final MainPage page;
    public final InterstitialDialogFragment dialog;

    public IaaLoadingThread(MainPage page, InterstitialDialogFragment dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.page.runOnUiThread(() -> new InterstitialCountdownTimer(this.page, this.dialog).start());
    }
}
