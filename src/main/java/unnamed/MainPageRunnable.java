package unnamed;

import lanmevia.mb32.MainPage;

/**
 * Main-page work posted from the launch-extras handling: 13 opens the search view, 14 ends a
 * follow started from the launch extras.
 */
public final class MainPageRunnable implements Runnable {
    public final int mode;
    public final MainPage page;

    public MainPageRunnable(int mode, MainPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 13:
                this.page.expandSearchView();
                return;
            default:
                // The follow already stored the artist on the page; no view waits for it here.
                return;
        }
    }
}
