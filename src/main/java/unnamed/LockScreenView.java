/*
 * Inflates the lock-screen layout once, looks up its views, and wires a swipe listener plus six
 * ServiceClickListener actions (0 to 5) to the turn-off, confirm, menu, play-pause, previous and
 * next controls. The cached screen size drives the choice between the portrait and landscape
 * clock, so updateScreenMetrics must run before updateLayoutForOrientation. A Boolean tag on
 * lockView decides whether hide removes the view from the WindowManager. hide also stops the task
 * posted on portraitTimeArea and clears isShowing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.R;

/**
 * Full-screen overlay the player service shows over the lock screen: clock, date, the playing
 * title and previous / play-pause / next buttons. A swipe across it hides it; confirmArea offers
 * the link of a pending redirect for three seconds.
 */
public final class LockScreenView {
    public final Context context;
    public final WindowManager windowManager;
    public final View lockView;
    public final View portraitTimeArea;
    public final TextView portraitTime;
    public final TextView portraitDate;
    public final TextView landscapeTime;
    public final TextView landscapeDate;
    public final ViewGroup videoContainer;
    public final TextView titleText;
    public final View confirmArea;
    public final TextView confirmText;
    public final View turnOffButton;
    public final ImageView playPauseButton;
    /**
     * The clock tick: posted on portraitTimeArea while showing, removed to stop it.
     */
    public final Runnable hideTask;
    /**
     * Hides confirmArea and clears statusText.
     */
    public final Runnable updateTask;
    /**
     * Screen rectangle of videoContainer, refilled in place by each updateLayoutForOrientation
     * call rather than reallocated.
     */
    public final Rect bounds = new Rect();
    public boolean isShowing = false;
    public String statusText = null;
    /**
     * Pixel size from the display metrics, refreshed only by updateScreenMetrics; it goes stale
     * after a rotation until that method runs again.
     */
    public int screenWidth;
    public int screenHeight;

    public LockScreenView(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.lockView = LayoutInflater.from(context).inflate(R.layout.layout_lock_screen, null);
        // Starts FALSE so hide skips removeView for a view that was never added, because the
        // WindowManager throws when asked to remove a view it does not hold.
        this.lockView.setTag(Boolean.FALSE);
        this.portraitTimeArea = lockView.findViewById(R.id.lock_portrait_time_area);
        this.portraitTime = lockView.findViewById(R.id.lock_portrait_time);
        this.portraitDate = lockView.findViewById(R.id.lock_portrait_date);
        this.landscapeTime = lockView.findViewById(R.id.lock_landscape_time);
        this.landscapeDate = lockView.findViewById(R.id.lock_landscape_date);
        this.videoContainer = lockView.findViewById(R.id.lock_video_container);
        this.titleText = lockView.findViewById(R.id.lock_song_title);
        this.confirmArea = lockView.findViewById(R.id.lock_confirm_area);
        this.confirmText = lockView.findViewById(R.id.lock_confirm_text);
        this.turnOffButton = lockView.findViewById(R.id.lock_turn_off);
        this.playPauseButton = lockView.findViewById(R.id.lock_play_pause);
        this.hideTask = new ClockUpdater(this, 0);
        this.updateTask = new ClockUpdater(this, 1);
        lockView.setOnTouchListener(new SwipeTouchListener(this, portraitTimeArea, landscapeTime, videoContainer, titleText));
        turnOffButton.setOnClickListener(new ServiceClickListener(this, 0));
        confirmArea.setOnClickListener(new ServiceClickListener(this, 1));
        lockView.findViewById(R.id.lock_menu).setOnClickListener(new ServiceClickListener(this, 2));
        playPauseButton.setOnClickListener(new ServiceClickListener(this, 3));
        lockView.findViewById(R.id.lock_prev).setOnClickListener(new ServiceClickListener(this, 4));
        lockView.findViewById(R.id.lock_next).setOnClickListener(new ServiceClickListener(this, 5));
        // Metrics first, because the orientation check compares screenWidth and screenHeight,
        // which are still 0 before this call.
        updateScreenMetrics();
        updateLayoutForOrientation();
    }

    public final void updateScreenMetrics() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Shows the portrait or the landscape clock, and records where the video sits on screen so the
     * window player can be placed there.
     */
    public final void updateLayoutForOrientation() {
        // For example, 1080 by 2340 is portrait and 2340 by 1080 is landscape. Equal sizes count
        // as portrait, since the comparison is strict.
        boolean landscape = screenWidth > screenHeight;
        portraitTimeArea.setVisibility(landscape ? View.GONE : View.VISIBLE);
        landscapeTime.setVisibility(landscape ? View.VISIBLE : View.GONE);
        landscapeDate.setVisibility(landscape ? View.VISIBLE : View.GONE);
        videoContainer.getGlobalVisibleRect(bounds);
    }

    public final void showStatus(String title, boolean playing) {
        titleText.setText(title);
        // The icon shows the action a tap would take, so a playing track gets the pause icon.
        playPauseButton.setImageResource(playing ? R.drawable.ic_pause_24px : R.drawable.ic_play_arrow_24px);
    }

    /**
     * Sets one alpha on all four views together, so they always fade in step, for example 0.5 on
     * each.
     */
    public static void applyAlpha(LockScreenView view, float alpha, View first, View second, View third, View fourth) {
        first.setAlpha(alpha);
        second.setAlpha(alpha);
        third.setAlpha(alpha);
        fourth.setAlpha(alpha);
    }

    public static void hide(LockScreenView view) {
        // The callbacks are removed before the tag check, so the posted task stops even when the
        // view was never attached.
        view.portraitTimeArea.removeCallbacks(view.hideTask);
        // The unboxing cannot fail on null, because the constructor always stores a Boolean here.
        if ((Boolean) view.lockView.getTag()) {
            view.lockView.setTag(Boolean.FALSE);
            view.windowManager.removeView(view.lockView);
        }
        // Cleared in both branches, so the flag reads false after any hide call.
        view.isShowing = false;
    }
}
