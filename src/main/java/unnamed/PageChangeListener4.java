package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener4 implements ViewPager.OnPageChangeListener {

    public final MyPodcastFragment host;

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    public PageChangeListener4(MyPodcastFragment myPodcastFragment) {
        this.host = myPodcastFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        MyPodcastFragment myPodcastFragment = this.host;
        // run() is called directly, so both tasks execute synchronously on the calling thread,
        // mode 1 before mode 0.
        Thread thread = new Thread(new TabEventTask(myPodcastFragment, i, 1));
        thread.run();
        new Thread(new TabEventTask(myPodcastFragment, i, 0)).run();
    }
}
