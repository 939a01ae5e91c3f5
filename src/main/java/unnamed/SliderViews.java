package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** The views of one image slider row: its pager, the slider background and the indicator dots. */
public final class SliderViews {
    public ViewPager pager;
    public View slider;
    public LinearLayout indicators;
}
