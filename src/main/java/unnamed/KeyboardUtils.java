package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of a screen. The shared instance is created on first use by its callers.
 */
public final class KeyboardUtils {
    public static KeyboardUtils instance;
    public final int kind;

    public KeyboardUtils(int kind) {
        this.kind = kind;
    }

    /** Hides the keyboard from the focused view, or from the window when nothing has focus. */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
