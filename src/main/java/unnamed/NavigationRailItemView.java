/*
 * Navigation-rail version of Material's NavigationBarItemView. It supplies the rail item layout
 * and the icon margin resource. When the height is unspecified, it raises its measured height to
 * at least the spec's size.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavigationRailItemView extends NavigationBarItemView {

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an UNSPECIFIED height is adjusted; for example, a measured height of 56 with a spec
        // size of 72 becomes 72, while EXACTLY and AT_MOST results are kept, and the width keeps
        // its state bits.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = Math.max(getMeasuredHeight(), heightSpecSize);
            setMeasuredDimension(getMeasuredWidthAndState(), maxHeight);
        }
    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
