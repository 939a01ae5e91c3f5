/*
 * LinearLayout whose translation is expressed relative to half of a reference size, so 1 means
 * half the reference width or height. Call setReferenceSize before the relative methods, since
 * both halves start at 0.
 */
package lanmevia.mb32.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A LinearLayout that scales the relative translation movements with respect to the reference width and height set.
 */
public class DensityAwareLinearLayout extends LinearLayout {

    public int halfReferenceWidth;
    public int halfReferenceHeight;

    public DensityAwareLinearLayout(Context context) {
        super(context);
    }

    public void setReferenceSize(int referenceWidth, int referenceHeight) {
        // An odd reference size is truncated: 301 gives 150.
        this.halfReferenceWidth = referenceWidth / 2;
        this.halfReferenceHeight = referenceHeight / 2;
    }

    public DensityAwareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DensityAwareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRelativeTranslationX() {
        // A translationX of 75 with a half width of 150 returns 0.5. Before setReferenceSize runs,
        // this divides by 0 and gives Infinity or NaN.
        return this.getTranslationX() / halfReferenceWidth;
    }

    public float getRelativeTranslationY() {
        return this.getTranslationY() / halfReferenceHeight;
    }

    public void setRelativeTranslationX(float rx) {
        // rx = 2 with a half width of 150 sets a translation of 300 pixels.
        this.setTranslationX(rx * halfReferenceWidth);
    }

    public void setRelativeTranslationY(float ry) {
        this.setTranslationY(ry * halfReferenceHeight);
    }
}
