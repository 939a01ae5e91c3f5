/*
 * Popup window with zero width and full height that holds an empty LinearLayout and is set to keep
 * the soft keyboard visible and resize for it. A PopupLayoutListener watches layout changes on
 * that layout. applyBottomPadding copies a bottom padding onto the searchDropDown of each MainPage
 * in listeners and skips pages that have none.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;

public final class PopupPanel
extends PopupWindow {
    public final Activity activity;
    public final ArrayList listeners;
    public final View contentView;
    public final LinearLayout layout;

    public PopupPanel(Activity activity) {
        super(activity);
        this.activity = activity;
        // Entries are cast to MainPage in applyBottomPadding, so only MainPage objects may be
        // added.
        this.listeners = new ArrayList();
        this.layout = new LinearLayout(activity);
        this.layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(this.layout);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.contentView = activity.findViewById(android.R.id.content);
        // A width of 0 takes no screen width, while a height of -1 (MATCH_PARENT) spans the
        // window, so the layout's size follows the space the keyboard leaves.
        this.setWidth(0);
        this.setHeight(-1);
        this.layout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));
    }

    public final void applyBottomPadding(int n) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            View view = ((MainPage)iterator.next()).searchDropDown;
            if (view == null) continue;
            // setPadding also sets the left, top and right padding to 0, replacing whatever was
            // there before.
            view.setPadding(0, 0, 0, n);
        }
    }
}
