/*
 * Drives a floating action button's elevation, padding and background. Elevation changes build a
 * StateListAnimator with one AnimatorSet per state set and install it on the view. On API 21 no
 * animator is built; there onStateChanged sets elevation and translationZ directly from the
 * enabled, pressed, focused and hovered flags. Padding comes from the superclass when the shadow
 * helper's view has m set; otherwise it only grows a compat-padded button up to minSize.
 * updateBackground rebuilds the tinted base drawable, an optional border layer and a
 * RippleDrawable around them. It keeps rippleDrawable so that setRippleColor can recolor it in
 * place.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

public final class FabLollipopImpl extends FloatingActionButtonImpl {
    /**
     * Animator this object last installed on the view; onElevationsChanged compares it by identity
     * with the view's current animator to decide whether it may replace it.
     */
    public StateListAnimator stateListAnimator;

    public FabLollipopImpl(FloatingActionButton floatingActionButton, MultiTypeHolder multiTypeHolder) {
        super(floatingActionButton, multiTypeHolder);
    }

    /**
     * Elevation jumps to its target at once with zero duration while translationZ moves to its
     * target over 100 ms in parallel; for example (6, 2) sets elevation 6 immediately and eases
     * translationZ to 2.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_INTERPOLATOR);
        return animatorSet;
    }

    /**
     * Builds the base background drawable from the current shape appearance; a null
     * shapeAppearance throws NullPointerException instead of yielding a drawable.
     */
    public final ShadowDrawableWrapper createBorderDrawable() {
        ShapeAppearance shapeAppearance = this.shapeAppearance;
        Objects.requireNonNull(shapeAppearance);
        return new StatefulWrapper(shapeAppearance);
    }

    @Override
    public float getElevation() {
        // Reads the live value from the view, so it reflects whatever the installed animator or
        // onStateChanged last applied.
        return view.getElevation();
    }

    @Override
    public void getPadding(Rect rect) {
        // Without m, padding only makes up a shortfall from minSize, split evenly: minSize 48 and
        // size 40 give 4 on every side, and an odd gap of 7 truncates to 3. These conditions must
        // stay in step with shouldAddPadding.
        if (((FloatingActionButton) shadowHelper.view).m) {
            super.getPadding(rect);
        } else if (compatPadding && view.getSizeDimension() < minSize) {
            int sizeDimension = (minSize - view.getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void onCompatShadowChanged() {
        // Always recomputes padding, unlike onElevationsChanged, which does so only when
        // shouldAddPadding holds.
        updatePadding();
    }

    @Override
    public void onElevationsChanged(final float elevation, final float hoveredFocusedZ, final float pressedZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 21 only the drawable state is refreshed and no animator is built; onStateChanged
        // applies the values at that level.
        if (sdkInt == 21) {
            view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = view.getStateListAnimator();
            StateListAnimator stateListAnimator2 = this.stateListAnimator;
            // Rebuilds only while the view still carries the animator this object installed, or
            // both are null, so an animator placed on the view from elsewhere is left alone.
            if (stateListAnimator == stateListAnimator2) {
                final StateListAnimator stateListAnimator3 = new StateListAnimator();
                AnimatorSet createElevationAnimator = createElevationAnimator(elevation, pressedZ);
                // StateListAnimator plays the first state set that matches, so pressed is added
                // before the hovered and focused entries, and the enabled and empty entries come
                // last as fallbacks.
                stateListAnimator3.addState(FloatingActionButtonImpl.PRESSED_STATE_SET, createElevationAnimator);
                AnimatorSet createElevationAnimator2 = createElevationAnimator(elevation, hoveredFocusedZ);
                stateListAnimator3.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_STATE_SET, createElevationAnimator2);
                AnimatorSet createElevationAnimator3 = createElevationAnimator(elevation, hoveredFocusedZ);
                stateListAnimator3.addState(FloatingActionButtonImpl.FOCUSED_STATE_SET, createElevationAnimator3);
                AnimatorSet createElevationAnimator4 = createElevationAnimator(elevation, hoveredFocusedZ);
                stateListAnimator3.addState(FloatingActionButtonImpl.HOVERED_STATE_SET, createElevationAnimator4);
                AnimatorSet animatorSet = new AnimatorSet();
                ArrayList arrayList = new ArrayList();
                // Resting enabled state: elevation is set at once, then translationZ settles to 0
                // in sequence rather than in parallel.
                arrayList.add(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0L));
                // On API 22-24 the translationZ is first animated from its current value
                if (sdkInt >= 22 && sdkInt <= 24) {
                    FloatingActionButton floatingActionButton = view;
                    arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
                }
                arrayList.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0.0f).setDuration(100L));
                animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
                animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_INTERPOLATOR);
                stateListAnimator3.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, animatorSet);
                // The last entry takes both elevation and translationZ to 0 for any state that no
                // earlier set matched.
                AnimatorSet createElevationAnimator5 = createElevationAnimator(0.0f, 0.0f);
                stateListAnimator3.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator5);
                // Stored before installing, so the next call's identity check recognises this
                // animator as its own.
                this.stateListAnimator = stateListAnimator3;
                view.setStateListAnimator(stateListAnimator3);
            }
        }
        // Padding is recomputed only when getPadding could return something other than all zeros.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void onPreDraw() {
    }

    @Override
    public void onStateChanged(int[] state) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API 21 sets values here; other levels rely on the installed animator. Pressed wins
        // over focused or hovered, and a disabled button gets 0 for both elevation and
        // translationZ.
        if (sdkInt == 21) {
            FloatingActionButton floatingActionButton = view;
            if (!floatingActionButton.isEnabled()) {
                floatingActionButton.setElevation(0.0f);
                floatingActionButton.setTranslationZ(0.0f);
            } else {
                floatingActionButton.setElevation(normalElevation);
                if (floatingActionButton.isPressed()) {
                    floatingActionButton.setTranslationZ(pressedTranslationZ);
                } else if (floatingActionButton.isFocused() || floatingActionButton.isHovered()) {
                    floatingActionButton.setTranslationZ(focusedTranslationZ);
                } else {
                    floatingActionButton.setTranslationZ(0.0f);
                }
            }
        }
    }

    @Override
    public boolean shouldAddPadding() {
        // Same conditions as getPadding, so false exactly when that method would set all four
        // sides to zero.
        return ((FloatingActionButton) shadowHelper.view).m || (compatPadding && view.getSizeDimension() < minSize);
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
        // rippleDrawable holds a RippleDrawable once updateBackground has run; otherwise,
        // including when it is null, the superclass handles the color.
        Drawable drawable = rippleDrawable;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateLists.toRippleColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public void updateBackground(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        Drawable drawable;
        // Each call replaces the shadow drawable, border and ripple with new instances instead of
        // updating the old ones.
        ShadowDrawableWrapper shadowDrawableWrapper = createBorderDrawable();
        shadowDrawable = shadowDrawableWrapper;
        shadowDrawableWrapper.setTintList(colorStateList);
        // A null mode keeps the drawable's existing tint mode.
        if (mode != null) {
            shadowDrawable.setTintMode(mode);
        }
        ShadowDrawableWrapper shadowDrawableWrapper2 = shadowDrawable;
        FloatingActionButton floatingActionButton = this.view;
        shadowDrawableWrapper2.initWithContext(floatingActionButton.getContext());
        // A width of 0 or less skips the border, clears borderDrawable and uses the shadow
        // drawable alone.
        if (borderWidth > 0) {
            Context context = view.getContext();
            ShapeAppearance shapeAppearance = this.shapeAppearance;
            Objects.requireNonNull(shapeAppearance);
            BorderDrawable borderDrawable = new BorderDrawable(shapeAppearance);
            int color = ContextCompat.getColor(context, DesignColors.design_fab_stroke_top_outer_color);
            int color2 = ContextCompat.getColor(context, DesignColors.design_fab_stroke_top_inner_color);
            int color3 = ContextCompat.getColor(context, DesignColors.design_fab_stroke_end_inner_color);
            int color4 = ContextCompat.getColor(context, DesignColors.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterColor = color;
            borderDrawable.topInnerColor = color2;
            borderDrawable.endInnerColor = color3;
            borderDrawable.endOuterColor = color4;
            float width = borderWidth;
            // Only a changed width touches the paint and marks the border for rebuilding.
            if (borderDrawable.strokeWidth != width) {
                borderDrawable.strokeWidth = width;
                borderDrawable.paint.setStrokeWidth(width * 1.3333f);
                borderDrawable.invalidated = true;
                borderDrawable.invalidateSelf();
            }
            if (colorStateList != null) {
                // The border's color starts as the tint's color for the border's current state; a
                // null tint keeps the previous color.
                borderDrawable.currentColor = colorStateList.getColorForState(borderDrawable.getState(), borderDrawable.currentColor);
            }
            borderDrawable.tint = colorStateList;
            borderDrawable.invalidated = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            Objects.requireNonNull(borderDrawable);
            Objects.requireNonNull(shadowDrawable);
            // LayerDrawable draws its layers in array order, so the border is drawn first and the
            // shadow drawable over it.
            drawable = new LayerDrawable(new Drawable[]{borderDrawable, shadowDrawableWrapper2});
        } else {
            this.borderDrawable = null;
            drawable = shadowDrawable;
        }
        // The ripple wraps either the layered or the plain drawable with no mask, and it becomes
        // the content background.
        ColorStateList sanitizedRippleColor = ColorStateLists.toRippleColor(rippleColor);
        rippleDrawable = new RippleDrawable(sanitizedRippleColor, drawable, null);
        contentBackground = rippleDrawable;
    }
}
