/*
 * Static wrappers that pass their arguments straight to Android framework calls. They build inset
 * animation bounds and animations, set builder insets and set content capture importance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsCompatHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * WindowInsetsAnimation and setImportantForContentCapture exist only from API level 30, so
     * callers must check the level first.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    // Intentionally empty.
    public static void doNothingFirst() {
    }

    public static void setContentCaptureImportance(int importance, View view) {
        view.setImportantForContentCapture(importance);
    }

    /**
     * typeIndex is passed as the WindowInsets type mask the insets apply to.
     */
    public static void setInsets(WindowInsets.Builder builder, int typeIndex, Insets insets) {
        builder.setInsets(typeIndex, insets);
    }

    // Intentionally empty.
    public static void doNothingSecond() {
    }
}
