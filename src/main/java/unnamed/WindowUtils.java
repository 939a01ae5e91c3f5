package unnamed;

import android.app.Activity;
import android.view.View;

/** Sets (light) or clears a system-bar appearance flag (a View.SYSTEM_UI_FLAG_ value) on the activity's window. */
public final class WindowUtils {
    public static void updateSystemBars(Activity activity, boolean light, int flag) {
        View decor = activity.getWindow().getDecorView();
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? visibility | flag : visibility & ~flag);
    }
}
