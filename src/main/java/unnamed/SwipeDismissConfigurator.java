/*
 * Sets the behavior's f and g to 0.1 and 0.6, each clamped to [0, 1], and sets d to 0.
 */
package unnamed;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissConfigurator {
    public SwipeDismissConfigurator(SwipeDismissBehavior swipeDismissBehavior) {
        swipeDismissBehavior.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }
}
