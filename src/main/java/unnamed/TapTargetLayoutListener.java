/*
 * Global layout callback for a tap target view. On each call it rebuilds the view's text layouts
 * to fit the available width. It then runs follow-up work against the tooltip's target view, right
 * away or after that view has been laid out.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

import com.getkeepsafe.taptargetview.TapTargetView;

public final class TapTargetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final TapTargetView tapTargetView;
    public final ViewTooltip target;
    public final ViewGroup parent;
    public final Context context;
    public final boolean cancelable;
    public final boolean drawTarget;
    public final boolean tintTarget;

    public TapTargetLayoutListener(TapTargetView tapTargetView, ViewTooltip target, ViewGroup parent, Context context, boolean cancelable, boolean drawTarget, boolean tintTarget) {
        this.tapTargetView = tapTargetView;
        this.target = target;
        this.parent = parent;
        this.context = context;
        this.cancelable = cancelable;
        this.drawTarget = drawTarget;
        this.tintTarget = tintTarget;
    }

    @Override
    public void onGlobalLayout() {
        TapTargetView tapTargetView = this.tapTargetView;

        // While the view's c flag is set, nothing is rebuilt or scheduled.
        if (tapTargetView.c) {
            return;
        }

        // Text width is the view width capped at k, minus i on each side; e.g. width 1080, k 900
        // and i 40 give 900 − 80 = 820.
        int boundedWidth = Math.min(tapTargetView.getWidth(), tapTargetView.k);
        int textWidth = boundedWidth - (tapTargetView.i * 2);

        // A width of zero or less leaves the existing layouts as they were.
        if (textWidth > 0) {
            tapTargetView.y = new StaticLayout(tapTargetView.x, tapTargetView.s, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

            // The optional second text z uses paint t and is set to null when absent, so no stale
            // layout remains.
            if (tapTargetView.z != null) {
                tapTargetView.A = new StaticLayout(tapTargetView.z, tapTargetView.t, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            } else {
                tapTargetView.A = null;
            }
        }

        // Run now if the target view is laid out, otherwise once it has been.
        ViewTooltip target = this.target;
        TaskRunner runner = new TaskRunner(6, target, new RunnableTask(this, 7));
        View targetView = target.targetView;

        // The target must both be laid out according to ViewCompat.J and have nonzero width and
        // height, so a laid-out view of zero size still waits for a later layout pass.
        if (ViewCompat.J(targetView) && targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            runner.run();
        } else {
            ViewTreeObserver viewTreeObserver = targetView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new OneShotLayoutListener(viewTreeObserver, targetView, runner));
        }
    }

}
