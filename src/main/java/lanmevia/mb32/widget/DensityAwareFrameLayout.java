/*
 * FrameLayout whose translation can be set and read as a fraction of half a reference size. A
 * relative value of 1 moves the view by half the reference width or height. setReferenceSize must
 * run first, because until then both halves are 0.
 */
package lanmevia.mb32.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A FrameLayout that scales the relative translation movements with respect to the reference width and height set.
 */
public class DensityAwareFrameLayout extends FrameLayout {
    public int halfReferenceWidth;
    public int halfReferenceHeight;

    public DensityAwareFrameLayout(Context context) {
        super(context);
    }

    public void setReferenceSize(int referenceWidth, int referenceHeight) {
        // Integer division drops the odd remainder: a reference of 401 gives 200.
        this.halfReferenceWidth = referenceWidth / 2;
        this.halfReferenceHeight = referenceHeight / 2;
    }

    public DensityAwareFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DensityAwareFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRelativeTranslationX() {
        // With a half width of 200 and translationX of 100, this returns 0.5. With a half width of
        // 0, float division gives Infinity or NaN.
        return this.getTranslationX() / halfReferenceWidth;
    }

    public float getRelativeTranslationY() {
        return this.getTranslationY() / halfReferenceHeight;
    }

    public void setRelativeTranslationX(float rx) {
        // With a half width of 200, rx = -1 shifts the view 200 pixels left.
        this.setTranslationX(rx * halfReferenceWidth);
    }

    public void setRelativeTranslationY(float ry) {
        this.setTranslationY(ry * halfReferenceHeight);
    }
}
