/*
 * Supplies the three pages of a tabbed pager from fragments created once with the adapter, so
 * getItem returns the same instance each time for a position. Titles come from MainPage strings,
 * and selectTab asks a page to load only when its backing list looks empty.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

/**
 * Pages of the music tab: For You, Discover and the server page "Genres". A page loads when it is
 * selected and has nothing to show yet.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final MainPage mainPage;
    public final GenreFragment genreFragment = new GenreFragment();
    public final ArtistFragment artistFragment = new ArtistFragment();
    public final VectorListFragment page = new VectorListFragment();

    public TabPagerAdapter(MusicTabFragment host, FragmentManager fragmentManager, MainPage mainPage) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mainPage = mainPage;
        this.page.setVector(VectorType.VECTOR_PAGE.ordinal(), "Genres", "genre", null);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        return position == 0 ? this.genreFragment : position == 1 ? this.artistFragment : this.page;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.mainPage.getString(position == 0 ? R.string.tab_for_you : position == 1 ? R.string.discover : R.string.tab_genres);
    }

    public final void selectTab(int position) {
        if (position == 0) {
            // A size of 1 or less counts as empty, so a list holding a single item still triggers
            // a refresh.
            if (this.mainPage.pageState.historyItems.size() <= 1) {
                this.genreFragment.refreshIfAtTop();
            }
        } else if (position == 1) {
            if (this.mainPage.pageState.getCachedItems().size() <= 1) {
                this.artistFragment.reload();
            }
        } else {
            // Any position other than 0 or 1 reaches this page, and reloadIfNeeded is called
            // without a size check here.
            this.page.reloadIfNeeded();
        }
    }
}
