package unnamed;

import android.view.MenuItem;

import lanmevia.mb32.MainPage;

/**
 * The main page's search action view: expanding it opens the search drop-down, collapsing it
 * closes the drop-down again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final MainPage page;

    public SearchExpandListener(MainPage page) {
        this.page = page;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        this.page.showDropDown();
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        this.page.hideDropDown();
        return true;
    }
}
