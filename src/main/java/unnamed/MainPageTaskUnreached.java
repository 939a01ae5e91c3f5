package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Kind 11 of MainPageTask, moved here verbatim from MainPageTask. Kind 11 is constructed nowhere in
 * this version of the app, and it calls MainPage.showStartupNotice, which exists nowhere, so this
 * file is left out of the build.
 */
public final class MainPageTaskUnreached implements Runnable {
    public final MainPage page;
    public final int action;

    public MainPageTaskUnreached(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run() {
        MainPage page = this.page;
        switch (this.action) {
            case 11:
                page.showStartupNotice();
                return;
        }
    }
}
