/*
 * Overlay that shows one info or alert view at a time, sliding it in with a show animation and out
 * with a hide animation. Alerts replace whatever is on screen at once. enqueueInfo either runs an
 * EnqueuedInfo task on the UI thread when nothing is shown, or stacks the task and starts the hide
 * animation so onHideEnd can pop and run it. The stack is last in, first out: with info A shown
 * and B enqueued, A is pushed and then B, so B runs after the hide and A returns once B hides.
 * Separately, runNextPending takes Runnables from pendingQueue in arrival order, and queueBusy
 * stays true from the first poll until a call finds the queue empty.
 */
package lanmevia.mb32.info;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Stack;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import unnamed.DispatchClickListener;
import unnamed.EnqueuedInfo;
import unnamed.MainPageTask2;
import unnamed.OverlayHideTask;
import unnamed.PopInfoAnimationListener;
import unnamed.PopInfoDismissTask;
import unnamed.TemporaryViewListener;

public class PopInfoView extends RelativeLayout {

    public final Context context;
    public View currentView;
    /**
     * Holds EnqueuedInfo tasks waiting for the overlay to clear; onHideEnd pops the newest one
     * first.
     */
    public Stack viewStack;

    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Set by showAlert and cleared only when a hide leaves nothing to show and nothing stacked.
     */
    public boolean alertShown = false;

    /**
     * The info task now on screen or being started; enqueueInfo pushes it back on the stack so it
     * reappears after a newer one.
     */
    public EnqueuedInfo pendingRunnable = null;
    public final LinkedList pendingQueue = new LinkedList();
    public boolean queueBusy = false;
    public static final int VISIBLE_STATE = 0;

    public PopInfoView(Context context) {
        super(context);
        this.context = context;

        initAnimations();
    }

    public PopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initAnimations();
    }

    public final void initAnimations() {

        viewStack = new Stack();

        // Starts hidden; showWithAnimation makes it visible and onHideEnd hides it again.
        setVisibility(INVISIBLE);

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_search_dropdown_show);
        // The show and hide animations get separate listener instances with different integer
        // arguments; showTemporarily later swaps the hide listener.
        showAnimation.setAnimationListener(new PopInfoAnimationListener(this, 0));

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_search_dropdown_hide);
        hideAnimation.setAnimationListener(new PopInfoAnimationListener(this, 1));
    }

    public final void startHideAnimation() {

        // Does nothing when no view is shown, so no hide callback follows in that case.
        if (currentView != null) {
            currentView.startAnimation(hideAnimation);
        }
    }

    public final void showAlert(
            String msg,
            boolean showMsg,
            MainPageTask2 onClick
    ) {

        View alert = LayoutInflater.from(context).inflate(R.layout.layout_popup_info_alert, null);

        alert.setBackgroundResource(R.color.alert_red);

        TextView txtMsg = alert.findViewById(R.id.pop_msg);
        txtMsg.setText(msg);

        View button = alert.findViewById(R.id.iv_close);
        // The close button gets a DispatchClickListener on this overlay with 10, while the whole
        // alert below dispatches to the caller's onClick with 11.
        button.setOnClickListener(new DispatchClickListener(this, 10));

        TextView extra = alert.findViewById(R.id.extra_msg);
        SpannableString spanString = new SpannableString(getResources().getString(R.string.use_offline_player));
        // The underline covers the whole string, from index 0 to its length.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        extra.setText(spanString);

        // GONE removes the offline-player line from the layout, so it takes no space.
        if (!showMsg) {
            extra.setVisibility(View.GONE);
        }

        alert.setOnClickListener(new DispatchClickListener(onClick, 11));

        // A view still on screen leaves before the alert takes its place.
        if (currentView != null && currentView.getAnimation() != hideAnimation) {
            // A view already running the hide animation is left in place; onHideEnd removes it
            // when that animation ends.
            removeView(currentView);
        }

        addView(alert);

        currentView = alert;
        // showAlert leaves pendingRunnable and viewStack alone, so stacked info comes back once
        // the alert hides.
        alertShown = true;
        showWithAnimation();
    }

    // Runs when a hide animation ends: the views it hid leave the overlay; with no info left on
    // screen, the next stacked info is shown, or the overlay turns invisible.
    public final void onHideEnd() {
        // Walks the children from last to first because removeView shifts the indexes of later
        // children down.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getAnimation() == hideAnimation) {
                removeView(child);
                // currentView is cleared only if it was among the hidden views; if an alert was
                // added during the hide, it stays current and nothing is popped.
                if (child == currentView) {
                    currentView = null;
                }
            }
        }
        if (currentView == null) {
            if (!viewStack.isEmpty()) {
                // The popped task becomes pendingRunnable, so a later enqueue can stack it again
                // under a newer one.
                pendingRunnable = (EnqueuedInfo) viewStack.pop();
                pendingRunnable.run();
            } else {
                pendingRunnable = null;
                alertShown = false;
                setVisibility(INVISIBLE);
            }
        }
    }

    public final void showWithAnimation() {
        // Requires currentView to be set; every caller assigns it first.
        setVisibility(VISIBLE);
        currentView.startAnimation(showAnimation);
    }

    public final void showTimedSuccessAlert() {

        View success = LayoutInflater.from(context).inflate(R.layout.layout_popup_info_alert, null);

        success.setBackgroundResource(R.color.rank_green);

        TextView txtMsg = success.findViewById(R.id.pop_msg);
        // The close button and the extra line are removed because this alert dismisses itself.
        txtMsg.setText("ゲストモードを解除しました");

        View button = success.findViewById(R.id.iv_close);
        button.setVisibility(GONE);

        TextView extra = success.findViewById(R.id.extra_msg);
        extra.setVisibility(GONE);

        // A view still on screen leaves before the alert takes its place.
        if (currentView != null && currentView.getAnimation() != hideAnimation) {
            removeView(currentView);
        }

        addView(success);

        currentView = success;
        showWithAnimation();

        // Posted on the success view itself, so PopInfoDismissTask runs on the UI thread 3500 ms
        // later.
        currentView.postDelayed(new PopInfoDismissTask(this, 1), 3500);
    }

    // Runs the next queued task, or marks the queue as idle when it is empty.
    public final void runNextPending() {
        // Tasks come out in insertion order, since poll takes the head of the LinkedList.
        if (!pendingQueue.isEmpty()) {
            queueBusy = true;
            Runnable next = (Runnable)pendingQueue.poll();
            next.run();
        } else {
            queueBusy = false;
        }
    }

    public final void enqueueInfo(
        final String title,
        final SpannableString title2,
        final String title3,
        MainPageTask2 onClick
    ) {

        EnqueuedInfo runnable = new EnqueuedInfo(this, title, title2, title3, onClick);

        // With nothing on screen, the task runs at once on the UI thread through MainPage, so
        // context must be a MainPage.
        if (currentView == null) {

            pendingRunnable = runnable;

            ((MainPage)context).runOnUiThread(pendingRunnable);

        } else {

            // The info now showing goes under the new one, so it returns after the new one is
            // hidden.
            if (pendingRunnable != null) {
                viewStack.push(pendingRunnable);
                pendingRunnable = null;
            }

            viewStack.push(runnable);

            // Once this hide ends, onHideEnd pops and runs the new info.
            startHideAnimation();

        }

    }

    public final void showTemporarily(View view) {

        addView(view);

        currentView = view;

        showWithAnimation();

        // Replaces the hide listener set in initAnimations, so later hides of any view go through
        // TemporaryViewListener until another listener is set.
        hideAnimation.setAnimationListener(new TemporaryViewListener(this, view, 0));

        // OverlayHideTask is scheduled 3500 ms after the view is shown.
        view.postDelayed(new OverlayHideTask(this, 28), 3500);
    }
}
