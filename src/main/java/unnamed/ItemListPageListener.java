/*
 * Keeps the host ItemListFragment's page state in step with the selected ViewPager page and
 * reloads a tab that is marked stale, showing that tab's progress bar while it loads. Scroll
 * callbacks are ignored.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.draritra.R;

public final class ItemListPageListener implements ViewPager.OnPageChangeListener {
    public final ItemListFragment host;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        ItemListFragment host = this.host;
        // Page 0 sets state 0 and reloads tab 0 only when firstTabStale is set. The flag is
        // cleared first, so selecting the page again does not reload it again.
        if (position == 0) {
            host.pageState = 0;
            if (host.firstTabStale) {
                host.firstTabStale = false;
                host.loadTab(0);
                host.firstTabView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            // Page 1 has no loader of its own. Until secondTabLoaded is true it falls back to
            // state 2 and loads tab 2; after that it only sets state 1.
            if (!host.secondTabLoaded) {
                host.pageState = 2;
                host.secondTabStale = false;
                host.loadTab(2);
                host.secondTabView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                host.pageState = 1;
            }
        } else if (position == 2) {
            // Page 2 reloads tab 2 only when secondTabStale is set. Positions above 2 leave
            // pageState unchanged.
            host.pageState = 2;
            if (host.secondTabStale) {
                host.secondTabStale = false;
                host.loadTab(2);
                host.secondTabView.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public ItemListPageListener(ItemListFragment host) {
        this.host = host;
    }
}
