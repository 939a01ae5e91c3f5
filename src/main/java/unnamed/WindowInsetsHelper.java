/*
 * Static single-call wrappers over View.setTransitionVisibility and WindowInsets.Builder. A caller
 * creates a builder, either empty or copied from existing insets, then sets system window, stable,
 * gesture, mandatory gesture or tappable-element insets on it before building.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static void setViewTransitionVisibility(int transitionVisibility, View view) {
        // Changes visibility without the side effects that setVisibility triggers.
        view.setTransitionVisibility(transitionVisibility);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createBuilderFrom(WindowInsets windowInsets) {
        // Starting from a copy means inset types the caller does not set keep the values from the
        // given insets.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void doNothing() {
    }
}
