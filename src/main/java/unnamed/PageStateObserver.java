package unnamed;

import androidx.lifecycle.Observer;

import lanmevia.mb32.MainPage;

/**
 * Observes the page state's playlist (mode 0) and follow (mode 1) updates; both show on the My
 * page list, which is refreshed.
 */
public final class PageStateObserver implements Observer {
    public final int mode;
    public final MainPage page;

    public PageStateObserver(int mode, MainPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onChanged(Object value) {
        this.page.refreshMyPageList();
    }
}
