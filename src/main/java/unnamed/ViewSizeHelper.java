/*
 * Works out the width or height an image target should use for a view. It prefers the layout
 * params, then the view's measured size, each less padding. When neither gives a positive size and
 * the view wraps content with no layout pending, it falls back to the longer side of the screen,
 * which is read once and cached in a static field shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeHelper {
    public final ArrayList listeners = new ArrayList();
    public final View view;
    public PreDrawListener sizeCallback;
    public static Integer screenMaxDimension;

    public ViewSizeHelper(View view) {
        this.view = view;
    }

    /** Determines a target dimension from the view, its layout params and the device's screen size. */
    public final int resolveSize(int viewSize, int paramsSize, int paddingSize) {
        // Example: a params width of 300 with 20px of padding gives 280. A params value of 0, or
        // MATCH_PARENT (-1), falls through to the view's own size less padding.
        int adjustedSize = paramsSize - paddingSize;
        if (adjustedSize <= 0 && (adjustedSize = viewSize -
                paddingSize) <= 0) {
            View view = this.view;
            // -2 is WRAP_CONTENT. Any other params value, or a layout still pending, yields 0.
            if (view.isLayoutRequested() || paramsSize != -2) {
                return 0;
            }
            Log.isLoggable("ViewTarget", 4);
            Context context = view.getContext();
            if (screenMaxDimension == null) {
                WindowManager windowService = (WindowManager) context.getSystemService("window");
                Checks.checkNotNull(windowService);
                Display display = windowService.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                int max = Math.max(point.x, point.y);
                screenMaxDimension = max;
            }
            return screenMaxDimension;
        }
        return adjustedSize;
    }

    public final int getTargetHeight() {
        View view = this.view;
        int paddingSize = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Missing layout params count as 0, so only the view's measured height can then give a
        // size.
        int layoutParamsHeight = layoutParams != null ? layoutParams.height : 0;
        return resolveSize(this.view.getHeight(), layoutParamsHeight, paddingSize);
    }

    public final int getTargetWidth() {
        View view = this.view;
        int paddingSize = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int layoutParamsWidth = layoutParams != null ? layoutParams.width : 0;
        return resolveSize(this.view.getWidth(), layoutParamsWidth, paddingSize);
    }
}
