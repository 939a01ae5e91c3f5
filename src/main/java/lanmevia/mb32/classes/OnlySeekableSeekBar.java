package lanmevia.mb32.classes;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Slider that moves only by dragging its thumb: a touch that starts off the thumb is ignored, so a tap on
 * the track does not jump the progress.
 */
public class OnlySeekableSeekBar extends AppCompatSeekBar {
    public boolean dragging;

    public OnlySeekableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect thumb = getThumb() == null ? new Rect() : new Rect(getThumb().getBounds());
            thumb.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            dragging = thumb.contains((int) event.getX(), (int) event.getY());
        }
        if (!dragging) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return super.onTouchEvent(event);
    }
}
