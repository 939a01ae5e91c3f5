/*
 * Runs one step of the pop-info bar. A mode 10 task inflates and shows the message, then posts a
 * mode 11 copy of itself on the new view. That copy hides the bar and calls runNextPending, so
 * queued messages show one after another with no overlap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;

/**
 * A queued message of the pop-info bar. Mode 10 shows the message and schedules mode 11 after the
 * duration; mode 11 hides it and starts the next queued message.
 */
public final class PopInfoTask implements Runnable {
    public final int mode;
    public final PopInfoView view;
    public final String message;
    public final int duration;

    public PopInfoTask(int mode, PopInfoView view, String message, int duration) {
        this.mode = mode;
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final void run() {
        PopInfoView view = this.view;
        // Any mode other than 10 takes the hide branch, not only 11.
        if (this.mode == 10) {
            // The view is inflated with no parent, so its layout params come from addView below.
            View info = LayoutInflater.from(view.context).inflate(R.layout.layout_popup_info_alert, null);
            ((TextView) info.findViewById(R.id.pop_msg)).setText(this.message);
            info.findViewById(R.id.iv_close).setVisibility(View.GONE);
            info.findViewById(R.id.extra_msg).setVisibility(View.GONE);
            view.addView(info);
            view.currentView = info;
            view.showWithAnimation();
            // duration is in milliseconds: with 3000 the message hides 3 s after it is added. The
            // hide runs through the info view's own queue.
            info.postDelayed(new PopInfoTask(11, view, this.message, this.duration), this.duration);
        } else {
            // The dismiss runs synchronously before runNextPending, so the old view is gone before
            // the next message is added.
            new PopInfoDismissTask(view, 0).run();
            view.runNextPending();
        }
    }
}
