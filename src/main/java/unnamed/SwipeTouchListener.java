/*
 * Lock screen touch handling: as the finger moves away from where it went down, four views fade,
 * and a long enough release hides the lock screen. The start point is kept in fields from the down
 * event for later move and up events.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {

    public final LockScreenView owner;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public float startX;
    public float startY;

    public SwipeTouchListener(
            final LockScreenView owner,
            final View first,
            final View second,
            final View third,
            final View fourth) {
        this.owner = owner;
        firstView = first;
        secondView = second;
        thirdView = third;
        fourthView = fourth;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.turnOffButton.setVisibility(View.GONE);
            startX = event.getX();
            startY = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            // Each axis is scaled by its screen size before combining. On a 1000×2000 screen, a
            // move of 300 by 800 gives 0.3 and 0.4, so percent is 0.5 and alpha is 0.5.
            final float d = Math.abs(event.getX() - startX) / owner.screenWidth;
            final float e = Math.abs(event.getY() - startY) / owner.screenHeight;
            float percent = (float) Math.sqrt(d * d + e * e);

            // Past a full-screen diagonal a move is consumed with no alpha change.
            if ((percent < 0 || percent > 1) && event.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
            final float alpha = 1f - percent;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A release always restores full alpha. Past 0.4 it also vibrates for 100 ms and
                // hides the lock screen; a release beyond 1 is not filtered out.
                LockScreenView.applyAlpha(owner, 1f, firstView, secondView, thirdView, fourthView);

                if (percent > 0.4f) {
                    final Vibrator vibrator = (Vibrator) owner.context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    LockScreenView.hide(owner);
                }

            } else {
                LockScreenView.applyAlpha(owner, alpha, firstView, secondView, thirdView, fourthView);
            }
        }

        // Returning true for every event, the down event included, keeps the rest of the gesture
        // coming to this listener.
        return true;
    }
}
