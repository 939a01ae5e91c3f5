/*
 * Static single-call wrappers over WindowInsetsController and WindowInsetsAnimationController.
 * They set light system-bar appearance, swipe behaviour for transient bars, and inset animations.
 */
package unnamed;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsControllerHelper {

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // setSystemBarsAppearance changes only the bits in the mask. 16 is
        // APPEARANCE_LIGHT_NAVIGATION_BARS, so a value of 0 clears that one bit.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // 8 is APPEARANCE_LIGHT_STATUS_BARS, and a value of 0 clears only that bit.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // With value and mask both 8, the light-status bit is set and the other appearance bits
        // are left as they were.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void setTransientBarsBySwipe(WindowInsetsController windowInsetsController) {
        // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: hidden system bars reappear temporarily when
        // the user swipes.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void setAnimationInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets) {
        // Alpha 1 keeps the insets fully opaque, and fraction 0 marks the start of the animation.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // A duration of -1 means the duration is unknown, and the null interpolator is passed as
        // is. The listener receives the controller once it is ready.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
}
