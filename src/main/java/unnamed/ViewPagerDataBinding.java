package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Data binding base holding the layout's ViewPager. smallTabs is a plain, unsynchronized field.
 */
public abstract class ViewPagerDataBinding extends ViewDataBinding {
    public boolean smallTabs;
    public final ViewPager viewPager;

    public ViewPagerDataBinding(Object obj, View view, ViewPager vp) {
        super(obj, view, 0);
        viewPager = vp;
    }
}
