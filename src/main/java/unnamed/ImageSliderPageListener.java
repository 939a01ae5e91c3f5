/*
 * Keeps a looping image slider's pager and its indicator dots in step. onPageSelected records the
 * page in the adapter's savedCount and moves the highlight from lastPosition to the new page. When
 * scrolling settles, onPageScrollStateChanged reads savedCount to jump from an end page back into
 * the real range, and restarts auto scroll if the adapter is paused.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import lanmevia.mb32.R;

public final class ImageSliderPageListener
implements ViewPager.OnPageChangeListener {
    public final ImageSliderItem adapter;
    public final SliderViews indicatorHolder;

    public ImageSliderPageListener(ImageSliderItem adapter, SliderViews indicatorHolder) {
        this.adapter = adapter;
        this.indicatorHolder = indicatorHolder;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        ImageSliderItem imageSliderItem = this.adapter;
        // Dragging pauses auto scrolling, idle is handled below, and any other state is ignored.
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            if (state != ViewPager.SCROLL_STATE_DRAGGING) return;
            imageSliderItem.pauseAutoScroll();
            return;
        }
        // the pager holds one extra page at each end for wrapping around
        int pageCount = imageSliderItem.items.length() + 2;
        int selected = imageSliderItem.savedCount;
        // Example with 3 items: pageCount is 5. Resting on page 0 jumps to page 3, and resting on
        // page 4 jumps to page 1, both without a smooth scroll.
        if (selected == 0) {
            ViewPager pager = this.indicatorHolder.pager;
            pageCount -= 2;
            pager.setCurrentItem(pageCount, false);
        } else if (selected == pageCount - 1) {
            this.indicatorHolder.pager.setCurrentItem(1, false);
        }
        // Auto scroll restarts only when the adapter's paused flag is set.
        if (imageSliderItem.paused) {
            imageSliderItem.startAutoScroll();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ImageSliderItem imageSliderItem = this.adapter;
        // The idle handling above reads savedCount, so it must be set here on every selection.
        imageSliderItem.savedCount = position;
        int previous = imageSliderItem.lastPosition;
        SliderViews sliderViews = this.indicatorHolder;
        // A lastPosition of -1 skips clearing an old indicator, so only the new one is
        // highlighted.
        if (previous != -1) {
            sliderViews.indicators.getChildAt(previous).setBackgroundResource(R.drawable.img_slider_default_indicator);
        }
        // The pager position indexes the indicator children directly.
        sliderViews.indicators.getChildAt(position).setBackgroundResource(R.drawable.img_slider_selected_indicator);
        imageSliderItem.lastPosition = position;
    }
}
