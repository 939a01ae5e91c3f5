package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The account login state and the device id, and the tab bar height the bindings set.
 */
public class AccountUtils {

    /** True while the account (mb_id) login is active. */
    public static boolean isLoggedIn(Context context) {
        return Navigator2.hasLoginSession(context);
    }

    public static String getUuid(Context context) {
        return Navigator2.getUuid(context);
    }

    /** Sets the view's layout height in pixels, keeping its other layout parameters. */
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, float height) {
        setLayoutHeight(view, height);
    }
}
