package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSpeedSmoothScroller extends LinearSmoothScroller {

    public FixedSpeedSmoothScroller(Context context) {
        super(context);
    }


    @Override
    public final float j(DisplayMetrics displayMetrics) {
        // Speed per pixel so that one inch of screen takes 100 units
        return 100f/displayMetrics.densityDpi;
    }

}
