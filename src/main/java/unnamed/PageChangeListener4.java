/*
 * ViewPager listener that ignores scrolling and, on each page selection, runs two TabEventTask
 * jobs for the new position on host.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener4 implements ViewPager.OnPageChangeListener {

    public final MyPodcastFragment host;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public PageChangeListener4(MyPodcastFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageSelected(int position) {
        MyPodcastFragment myPodcastFragment = this.host;
        // Thread.run executes each task on the calling thread, so the task built with 1 finishes
        // before the one built with 0 starts.
        Thread thread = new Thread(new TabEventTask(myPodcastFragment, position, 1));
        thread.run();
        new Thread(new TabEventTask(myPodcastFragment, position, 0)).run();
    }
}
