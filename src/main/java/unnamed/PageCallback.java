package unnamed;

import lanmevia.mb32.MainPage;

/** Page-level callback held by the main page. */
public final class PageCallback {
    public final MainPage page;

    public PageCallback(MainPage page) {
        this.page = page;
    }
}
