package unnamed;

import lanmevia.mb32.MainPage;

/**
 * The main page's start and stop work that depends on the network (run by
 * MixerBoxUtils.runWhenPageReady): 17 when stopping online, 18 when starting online, 19 when
 * starting offline.
 */
public final class MainPageCallback implements Runnable {
    public final MainPage page;
    public final int mode;

    public MainPageCallback(MainPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 17:
                this.page.putWelcomeMessage();
                return;
            case 18:
                this.page.showServerErrorIfNeeded();
                return;
            default:
                this.page.showNoNetworkError();
        }
    }
}
