/*
 * Shows one tooltip-style tap target over an anchor view at a time. A call is skipped while the
 * previous target is still on screen. If the anchor is not shown yet, the call is deferred through
 * a global layout listener. Otherwise it builds a ViewTooltip with fixed styling plus the optional
 * shouldTint and radius values, wraps it in a TapTargetView and adds that view over the whole
 * activity decor view. The field keeps the last view added, so later calls can check whether it is
 * still shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.Map;

import lanmevia.mb32.R;

public final class TapTargetManager {
    public static TapTargetManager instance;

    /**
     * The last target added. A new call is refused while this one is shown.
     */
    public TapTargetView tapTargetView;

    public final void showTapTarget(Context context, View anchor, String text, Map options, Runnable runnable) {
        View current = this.tapTargetView;
        if (current != null && current.isShown()) {
            return;
        }

        if (!anchor.isShown()) {
            // Retry once the anchor has been laid out; the tag keeps a single listener per view
            if (anchor.getTag(R.id.view_tag_is_added_global_layout_listener) == null) {
                anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ShowTapTargetOnLayout(this, anchor, context, text, options, runnable));
                anchor.setTag(R.id.view_tag_is_added_global_layout_listener, Boolean.TRUE);
            }
            return;
        } else {
            // Clearing the tag once the anchor is shown lets a later call register a fresh
            // listener if the anchor is hidden again.
            anchor.setTag(R.id.view_tag_is_added_global_layout_listener, null);
        }

        ViewTooltip tip = new ViewTooltip(anchor, text);
        tip.titleColor = R.color.blue;
        tip.bodyColor = R.color.white;
        tip.backgroundColor = R.color.white;
        tip.cancelable = false;
        tip.iconPadding = 18;
        tip.textSize = 18;
        // A value of the wrong type throws ClassCastException, which is printed. Any shouldTint
        // set before a failing radius is kept, and the other defaults stay in place.
        if (options != null) {
            try {
                if (options.containsKey("shouldTint")) {
                    tip.shouldTint = (Boolean) options.get("shouldTint");
                }
                if (options.containsKey("radius")) {
                    tip.radius = (Integer) options.get("radius");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The context must be an Activity or the cast throws. A null context passes the cast and
        // is rejected by the check below.
        Activity act = (Activity) context;
        TapTargetCallback tapTargetViewListener = new TapTargetCallback(anchor, runnable);
        int viewDefaults = TapTargetView.n0;
        if (act == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        ViewGroup decorView = (ViewGroup) act.getWindow().getDecorView();
        // -1 is MATCH_PARENT in both directions, so the target covers the entire decor view.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
        TapTargetView targetView = new TapTargetView(act, decorView, content, tip, tapTargetViewListener);
        decorView.addView(targetView, params);
        // Recorded only after the view has been added, so the check at the top sees it from the
        // next call on.
        this.tapTargetView = targetView;
    }
}
