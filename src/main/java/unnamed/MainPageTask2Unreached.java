package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Kinds 3 and 13 of MainPageTask2, which are constructed nowhere in this version of the app,
 * moved here verbatim from MainPageTask2. They call a MainPage member that exists nowhere, so this
 * file is left out of the build.
 */
public final class MainPageTask2Unreached implements Runnable {
    public final int action;
    public final MainPage page;

    public MainPageTask2Unreached(int action, MainPage page) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run() {
        int action = this.action;
        MainPage mainPage = this.page;

        switch (action) {
            case 3:
                mainPage.handleUpgradeMsg();
                break;
            case 13:
                mainPage.handleUpgradeMsg();
                break;
        }
    }
}
