/*
 * Pages read and write these static fields directly, with no synchronization. The display size
 * stays 0 until setDisplayScreenSize has run with an activity. The keyboard helpers accept any
 * view and return at once for null.
 */
package app.draritra.vlive.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * State shared by the module's pages, and keyboard helpers.
 */
public class Global {
    /** Set once the rooms server has accepted the login. */
    public static boolean isLogin;
    /**
     * Starts true, so readers assume a connection until something sets it to false.
     */
    public static boolean isNetworkConnected = true;
    public static int displayWidth;
    public static int displayHeight;

    public static void setDisplayScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view takes focus first, so the soft input is shown for this view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token is used, so any view attached to the window can close the
        // keyboard, not only the focused one.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
