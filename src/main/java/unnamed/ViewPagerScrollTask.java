/*
 * Timer task that moves a ViewPager on by one page each time it runs. A TimerTask runs on the
 * timer's own thread, so the page change is posted to the UI thread through the context, which
 * must be a MainPage.
 */
package unnamed;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.TimerTask;

import lanmevia.mb32.MainPage;

public final class ViewPagerScrollTask extends TimerTask {
    public final ImageSliderItem sliderItem;
    public final Context context;
    public final ViewPager viewPager;
    public final int pageCount;

    public ViewPagerScrollTask(ImageSliderItem imageSliderItem, Context context, ViewPager viewPager, int pageCount) {
        this.sliderItem = imageSliderItem;
        this.context = context;
        this.viewPager = viewPager;
        this.pageCount = pageCount;
    }

    @Override
    public final void run() {
        // Moves the slider one page on, wrapping from the last page back to the first.
        ((MainPage) this.context).runOnUiThread(() -> this.viewPager.setCurrentItem((this.viewPager.getCurrentItem() + 1) % this.pageCount));
    }
}
