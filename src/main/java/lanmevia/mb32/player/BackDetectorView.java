/*
 * A view that turns a Back key press into a BackButtonListener call while detection is on.
 * setShouldDetect switches detection and visibility together, and dispatchKeyEvent consumes only
 * the key-down of Back, and only when detecting with a listener set.
 */
package lanmevia.mb32.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.BackButtonListener;

public class BackDetectorView
        extends View
{
    public boolean detecting = false;
    public BackButtonListener backButtonListener;

    public BackDetectorView(Context context) {
        super(context);
    }

    public BackDetectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackDetectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Key-up events, other keys and Back with no listener set all fall through to the default
        // dispatch.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN && this.detecting)
        {
            if (this.backButtonListener != null) {
                this.backButtonListener.onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setShouldDetect(boolean shouldDetect)
    {
        this.detecting = shouldDetect;
        // A GONE view cannot hold focus, so turning detection off also stops it from receiving key
        // events.
        setVisibility(shouldDetect ? VISIBLE : GONE);
    }

    public void setBackButtonListener(BackButtonListener listener)
    {
        this.backButtonListener = listener;
    }

}
