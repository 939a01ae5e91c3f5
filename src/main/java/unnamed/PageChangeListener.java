/*
 * ViewPager listener for a LeaderboardFragment that ignores scroll-state and scroll-offset events
 * and handles only page selection.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final LeaderboardFragment fragment;

    public PageChangeListener(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Neither call changes any state; getClass throws NullPointerException if the fragment's
        // pagerAdapter is null.
        this.fragment.pagerAdapter.getClass();
        LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal();
    }
}
