package unnamed;

import androidx.viewpager.widget.ViewPager;

import lanmevia.mb32.R;

public final class PageChangeListener3
implements ViewPager.OnPageChangeListener {
    public final ImageSliderItem adapter;
    public final SliderViews indicatorHolder;

    public PageChangeListener3(ImageSliderItem imageSliderItem, SliderViews sliderViews) {
        this.adapter = imageSliderItem;
        this.indicatorHolder = sliderViews;
    }

    @Override
    public void onPageScrollStateChanged(int n2) {
        ImageSliderItem imageSliderItem = this.adapter;
        // State 1 pauses auto scrolling, state 0 is handled below, and any other state is ignored.
        if (n2 != 0) {
            if (n2 != 1) return;
            imageSliderItem.pauseAutoScroll();
            return;
        }
        // the pager holds one extra page at each end for wrapping around
        n2 = imageSliderItem.items.length() + 2;
        // This jumps off a padding page without animation. For 3 items there are 5 pages, 0 to 4:
        // settling on 0 jumps to 3, and settling on 4 jumps to 1.
        int n4 = imageSliderItem.savedCount;
        if (n4 == 0) {
            ViewPager pager = this.indicatorHolder.pager;
            n2 -= 2;
            pager.setCurrentItem(n2, false);
        } else if (n4 == n2 - 1) {
            this.indicatorHolder.pager.setCurrentItem(1, false);
        }
        // Auto scrolling restarts only if it was paused.
        if (imageSliderItem.paused) {
            imageSliderItem.startAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int n2, float f2, int n3) {
    }

    /**
     * The pager position is used directly as the indicator child index. A lastPosition of -1 means
     * no indicator is highlighted yet.
     */
    @Override
    public void onPageSelected(int n2) {
        ImageSliderItem imageSliderItem = this.adapter;
        imageSliderItem.savedCount = n2;
        int n3 = imageSliderItem.lastPosition;
        SliderViews sliderViews = this.indicatorHolder;
        if (n3 != -1) {
            sliderViews.indicators.getChildAt(n3).setBackgroundResource(R.drawable.img_slider_default_indicator);
        }
        sliderViews.indicators.getChildAt(n2).setBackgroundResource(R.drawable.img_slider_selected_indicator);
        imageSliderItem.lastPosition = n2;
    }
}
