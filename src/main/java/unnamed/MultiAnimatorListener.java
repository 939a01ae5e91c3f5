/*
 * Animator update listener whose behavior is chosen by kind. Kind 0 reads the animated value as an
 * alpha and applies it to the shadow drawable. Kind 1 reads it as an elevation and applies it to
 * the shadow drawable, and also to the app bar's foreground when that is a ShadowDrawable. Any
 * other kind forwards the update to a ViewPropertyAnimatorUpdateListener. Target and drawable are
 * stored untyped and cast per kind, so callers must pair each kind with matching objects.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class MultiAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object drawable;

    public MultiAnimatorListener(int kind, Object target, Object drawable) {
        this.kind = kind;
        this.target = target;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        Object drawable = this.drawable;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ShadowDrawable shadowDrawable = (ShadowDrawable) drawable;
                int i = AppBarLayout.A;
                appBarLayout.getClass();
                // The float is truncated toward zero, so an animated value of 127.9 becomes alpha
                // 127.
                int alpha = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                shadowDrawable.setAlpha(alpha);
                Iterator it = appBarLayout.t.iterator();
                while (it.hasNext()) {
                    if (it.next() != null) throw new ClassCastException();
                    ColorStateList colorStateList = shadowDrawable.state.color;
                    if (colorStateList != null) {
                        colorStateList.withAlpha(alpha).getDefaultColor();
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ShadowDrawable shadowDrawable = (ShadowDrawable) drawable;
                int i = AppBarLayout.A;
                appBarLayout.getClass();
                float elevation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                shadowDrawable.setElevation(elevation);
                Drawable foreground = appBarLayout.x;
                // Any other type of foreground drawable is left untouched.
                if (foreground instanceof ShadowDrawable) {
                    ((ShadowDrawable) foreground).setElevation(elevation);
                }
                Iterator it = appBarLayout.t.iterator();
                if (!it.hasNext()) {
                    return;
                }
                if (it.next() != null) throw new ClassCastException();
                throw null;
            }
            default:
                ViewPropertyAnimatorUpdateListener updateListener = (ViewPropertyAnimatorUpdateListener) target;
                // Only target is used here, and drawable is ignored.
                updateListener.a();
                return;
        }
    }
}
