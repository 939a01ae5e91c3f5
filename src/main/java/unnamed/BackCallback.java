package unnamed;

import lanmevia.mb32.MainPage;

/** Back-navigation callback held by the main page. */
public final class BackCallback {
    public final MainPage page;

    public BackCallback(MainPage page) {
        this.page = page;
    }
}
