/*
 * Drives a floating action button through one frame of a transform each time the animator ticks.
 * The animator's current value, read as a float t, sets the button's alpha, X and Y scale and a
 * rotation, all from start and end values fixed at construction. The rotation is stored on the
 * owner and passed with the shared matrix to applyMatrix. The same matrix is then set as the
 * button's image matrix, so it is reused and rewritten on every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FAB 变换动画的逐帧监听器：插值透明度、缩放和旋转。
 */
public final class FabTransformUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float alphaEnd;
    public final float scaleEndX;
    public final float alphaStart;
    public final float scaleStartX;
    public final Matrix matrix;
    public final float scaleStartY;
    public final FloatingActionButtonImpl owner;
    public final float translationStart;
    public final float translationEnd;

    public FabTransformUpdateListener(
            FloatingActionButtonImpl owner,
            float alphaStart,
            float alphaEnd,
            float scaleStartX,
            float scaleEndX,
            float scaleStartY,
            float translationStart,
            float translationEnd,
            Matrix matrix) {
        this.owner = owner;
        this.alphaStart = alphaStart;
        this.alphaEnd = alphaEnd;
        this.scaleStartX = scaleStartX;
        this.scaleEndX = scaleEndX;
        this.scaleStartY = scaleStartY;
        this.translationStart = translationStart;
        this.translationEnd = translationEnd;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator that yields float values. The scales use t as a plain
        // linear fraction: scaleStartX 0.5, scaleEndX 1 and t 0.4 give (1 - 0.5) * 0.4 + 0.5 =
        // 0.7.
        float t = (float) animator.getAnimatedValue();

        // Unlike the scales, alpha goes through InterpolationUtils.interpolate, with 0f and 0.2f
        // passed beside t.
        owner.fab.setAlpha(
                InterpolationUtils.interpolate(alphaStart, alphaEnd, 0f, 0.2f, t));

        FloatingActionButton fab = owner.fab;
        float scaleX = (scaleEndX - scaleStartX) * t + scaleStartX;
        fab.setScaleX(scaleX);

        float scaleY = (scaleEndX - scaleStartY) * t + scaleStartY;
        owner.fab.setScaleY(scaleY);

        owner.rotation = FloatOps.blend(translationEnd, translationStart, t, translationStart);
        float rotation = FloatOps.blend(translationEnd, translationStart, t, translationStart);
        // The owner's rotation field and the matrix both take the FloatOps.blend result of
        // translationEnd, translationStart and t.
        owner.applyMatrix(rotation, matrix);
        owner.fab.setImageMatrix(matrix);
    }
}
