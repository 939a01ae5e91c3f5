/*
 * Smooth scroller for a CarouselLayoutManager that works out both the scroll direction and the
 * final offset from one gap: the manager's v result for a position in h.baseState, minus its field
 * b. Only the horizontal axis is used, since the vector's y is always 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final CarouselLayoutManager carouselManager;

    public CarouselSmoothScroller(CarouselLayoutManager lm, Context context) {
        super(context);
        carouselManager = lm;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final int i(int i, View view) {
        CarouselLayoutManager lm = carouselManager;
        float strategyFocusLeftPositionForChildAtIndex = lm.v(lm.h.baseState, lm.getPosition(view));
        // The sign is the reverse of the vector's: with b at 100 and v at 300, the vector's x is
        // 200 while this returns -200.
        return (int) (lm.b - strategyFocusLeftPositionForChildAtIndex);
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller, androidx.recyclerview.widget.RecyclerView.SmoothScroller
    public final PointF computeScrollVectorForPosition(int i) {
        CarouselLayoutManager lm = carouselManager;
        KeylineLayout h = lm.h;
        // No direction is offered until h is set.
        if (h == null) {
            return null;
        }
        float strategyFocusLeftPositionForChildAtIndex = lm.v(h.baseState, i);
        return new PointF(strategyFocusLeftPositionForChildAtIndex - lm.b, 0);
    }
}
