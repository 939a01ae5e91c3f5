package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final LeaderboardFragment fragment;

    public PageChangeListener(LeaderboardFragment leaderboardFragment) {
        this.fragment = leaderboardFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Throws NullPointerException if the fragment's pagerAdapter is null; the results of both
        // calls are discarded.
        this.fragment.pagerAdapter.getClass();
        LeaderboardPage.LEADERBOARD_PAGE_PERSONAL.ordinal();
    }
}
