package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

public abstract class AppConstants {
    public static final int DEFAULT_VALUE;

    static {
        // A static final assigned here rather than at its declaration is not a compile-time
        // constant.
        DEFAULT_VALUE = 0;
        // Loads the interpolator holder and builds a main-thread handler; neither is kept.
        LinearInterpolator linearInterpolator = InterpolationUtils.DEFAULT_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new HandlerCallback(1));
    }
}
