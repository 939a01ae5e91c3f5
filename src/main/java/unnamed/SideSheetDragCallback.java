/*
 * Drives a side sheet through ViewDragHelper. Horizontal movement is clamped to the behaviour's
 * offset range while the vertical position stays fixed, and the right margin of the view held in
 * the behaviour's p reference follows the sheet's left edge. On release, a target state of 3 or 5
 * is chosen from velocity and position and handed to the behaviour's t method. Capture is allowed
 * only for the view in the o reference, and not while the behaviour's h is 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    /**
     * Clamps the proposed left between a.getMinOffset() and m; with a minimum of 200 and m of 800,
     * 950 becomes 800 and 100 becomes 200.
     */
    @Override
    public final int a(View view, int left) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        return MathUtils.clamp(left, sideSheetBehavior.a.getMinOffset(), sideSheetBehavior.m);
    }

    /**
     * Returning the current top keeps the sheet from moving vertically.
     */
    @Override
    public final int b(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int c(View view) {
        return this.behavior.m;
    }

    /**
     * When the state argument is 1 and g is set, the behaviour is moved to state 1 through s.
     */
    @Override
    public final void h(int state) {
        if (state == 1) {
            SideSheetBehavior sideSheetBehavior = this.behavior;
            if (sideSheetBehavior.g) {
                sideSheetBehavior.s(1);
            }
        }
    }

    @Override
    public final void i(View view, int x, int y) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        Reference reference = sideSheetBehavior.p;
        View siblingView = reference != null ? (View) reference.get() : null;
        if (siblingView != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) siblingView.getLayoutParams();
            if (marginLayoutParams != null) {
                BitmapPool bitmapPool = sideSheetBehavior.a;
                int left = view.getLeft();
                view.getRight();
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) bitmapPool.sheetBehavior;
                int limit = sheetBehavior.m;
                // The margin becomes the distance from the left edge to m, so m 800 and left 650
                // give 150. A left edge past m leaves the margin unchanged, though the params are
                // still set again.
                if (left <= limit) {
                    marginLayoutParams.rightMargin = limit - left;
                }
                siblingView.setLayoutParams(marginLayoutParams);
            }
        }
        Set set = sideSheetBehavior.t;
        if (!set.isEmpty()) {
            BitmapPool delegate = sideSheetBehavior.a;
            delegate.getMaxOffset();
            delegate.getMinOffset();
            Iterator it = set.iterator();
            if (it.hasNext()) {
                DrawableUtils.castToCallback(it.next());
                throw null;
            }
        }
    }

    /**
     * A leftward velocity always picks 3. Otherwise the default of 5 holds unless one of the
     * position tests below picks 3.
     */
    @Override
    public final void j(float xVelocity, float yVelocity, View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        BitmapPool bitmapPool = sideSheetBehavior.a;
        int targetState = 5;
        if (!(xVelocity < 0.0f)) {
            float right = view.getRight();
            SideSheetBehavior sheetBehavior = (SideSheetBehavior) bitmapPool.sheetBehavior;
            float abs = Math.abs((sheetBehavior.k * xVelocity) + right);
            // Above the 0.5 threshold, a fling counts only when horizontal speed dominates and
            // exceeds 500; for example, xVelocity 600 with yVelocity 100 keeps 5 wherever the
            // sheet is.
            if (abs > 0.5f) {
                int fling;
                if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    fling = xVelocity > 500 ? 1 : 0;
                } else {
                    fling = 0;
                }
                // Without a qualifying fling, a left edge at or before the midpoint of the offsets
                // picks 3; with min 200 and max 800 that is left ≤ 500.
                if (fling == 0 && view.getLeft() <= (bitmapPool.getMaxOffset() + bitmapPool.getMinOffset()) / 2) {
                    targetState = 3;
                }
            } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                // With no horizontal-dominant velocity, the nearer offset wins: left 300 with min
                // 200 and max 800 is 100 from min and 500 from max, which gives 3. A nonzero
                // horizontal-dominant velocity keeps 5.
                int left = view.getLeft();
                if (Math.abs(left - bitmapPool.getMinOffset()) < Math.abs(left - bitmapPool.getMaxOffset())) {
                    targetState = 3;
                }
            }
        } else {
            targetState = 3;
        }
        sideSheetBehavior.t(view, targetState, true);
    }

    /**
     * Capture is refused while h is 1; otherwise it is granted only for the view held in the o
     * reference, and a null or cleared reference refuses every view.
     */
    @Override
    public final boolean k(int pointerId, View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int state = sideSheetBehavior.h;
        if (state == 1) {
            return false;
        }
        Reference reference = sideSheetBehavior.o;
        return reference != null && reference.get() == view;
    }
}
