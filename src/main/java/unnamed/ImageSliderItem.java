/*
 * List item that shows an auto-scrolling image carousel built from the "items" array of its JSON.
 * getView reuses or inflates the slider layout, rebuilds the indicators, binds the shared adapter
 * and page listener, and restarts auto-scroll. The scroll methods share autoScrollTimer,
 * scrollTask and paused. viewPager must be set by getView before scrolling can start.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImageSliderItem implements ListItem {
    public int savedCount;
    public Timer autoScrollTimer;
    public final Context context;
    public final SliderPagerAdapter adapter;

    public JSONArray items = new JSONArray();
    public ViewPagerScrollTask scrollTask;
    /**
     * Pages are counted as items.length() + 2 in this class, with the first and last slots hidden;
     * 1 selects the first of the visible ones.
     */
    public int startPosition = 1;

    public ImageSliderItem(JSONObject obj, Context context) {
        this.context = context;
        try {
            // A missing or non-array "items" value leaves the empty array in place, so the adapter
            // gets no items.
            items = obj.getJSONArray("items");
        } catch (Exception e) {
            e.getMessage();
        }

        adapter = new SliderPagerAdapter(context, items, 0);
    }

    @Override
    public int getViewType() {
        return ItemType.IMAGE_SLIDER_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        // 目前 slider 沒有輸出成 JSON
        return new JSONObject();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        SliderViews holder;

        // A recycled view is reused only when its tag holds a SliderViews holder. Otherwise the
        // layout is inflated and the holder is cached in the tag.
        if (convertView != null && convertView.getTag() instanceof SliderViews) {
            holder = (SliderViews) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.listitem_image_slider, null);
            holder = new SliderViews();
            holder.pager = (ViewPager) convertView.findViewById(R.id.vp_img_slider);
            holder.slider = convertView.findViewById(R.id.slider);
            holder.indicators = (LinearLayout) convertView.findViewById(R.id.indicator_ll);
            convertView.setTag(holder);
        }

        // indicators: items.length() + 2, 但首尾要隱藏
        holder.indicators.removeAllViews();
        // Example: three items give five indicators, with indexes 0 and 4 set to GONE, so three
        // dots show.
        for (int i = 0; i < items.length() + 2; i++) {
            ImageView img = new ImageView(holder.indicators.getContext());
            img.setBackgroundResource(R.drawable.img_slider_default_indicator);

            // Size and margin are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
            lp.leftMargin = 20;
            img.setLayoutParams(lp);

            if (i == 0 || i == (items.length() + 1)) {
                img.setVisibility(View.GONE);
            }

            holder.indicators.addView(img);
        }

        holder.pager.setAdapter(adapter);
        holder.pager.setOnPageChangeListener(new ImageSliderPageListener(this, holder));

        viewPager = holder.pager;
        viewPager.setCurrentItem(startPosition);

        // 先暫停，再重新開始自動捲動
        pauseAutoScroll();
        startAutoScroll();

        if (ThemeManager.isDarkTheme()) {
            holder.slider.setBackgroundColor(context.getResources().getColor(R.color.white3));
        } else {
            holder.slider.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        return convertView;
    }

    public int lastPosition = -1;

    public boolean paused = false;

    public ViewPager viewPager;

    public void cancelTimers() {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer.purge();
            autoScrollTimer = null;
        }
        if (scrollTask != null) {
            // Unlike pauseAutoScroll, this also cancels the task and drops its reference.
            scrollTask.cancel();
            scrollTask = null;
        }
    }



    public void resumeAutoScroll() {
        // Acts only if pauseAutoScroll ran since the last start.
        if (!paused) return;
        startAutoScroll();
    }

    public void startAutoScroll() {
        if (viewPager == null) return;
        paused = false;
        try {
            // An existing timer makes the call a no-op, so repeated starts never stack timers.
            if (autoScrollTimer != null) return;
            autoScrollTimer = new Timer();
            scrollTask = new ViewPagerScrollTask(this, context, viewPager, items.length() + 2);
            // The first tick comes after 4 s, then every 6 s. The task receives the page count
            // including the two hidden slots.
            autoScrollTimer.scheduleAtFixedRate(scrollTask, 4000L, 6000L);
        } catch (Exception e) {
        }
    }

    public void pauseAutoScroll() {
        paused = true;
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer.purge();
            autoScrollTimer = null;
        }
    }

}
