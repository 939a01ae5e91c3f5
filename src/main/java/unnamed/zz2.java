/*
 * Reads an animator resource into per-property animation specs. fromTypedArray resolves a resource
 * id, fromResource inflates it, and fromAnimators records each ObjectAnimator's value holders and
 * timing, both keyed by property name. setupAnimator later rebuilds an ObjectAnimator for one
 * property on an extended floating action button from those stored parts. Equality and hash code
 * look only at the timings map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public final class zz2 {
    /**
     * Maps each property name to an AnimatorTiming holding delay, duration, interpolator and
     * repeat settings.
     */
    public final SimpleArrayMap timings;
    /**
     * Maps each property name to the PropertyValuesHolder array read from the inflated animator.
     */
    public final SimpleArrayMap values;

    public zz2() {
        this.timings = new SimpleArrayMap();
        this.values = new SimpleArrayMap();
    }

    public static zz2 fromTypedArray(Context context, TypedArray typedArray, int resourceId) {
        // Returns null when the attribute is absent or resolves to resource id 0.
        if (typedArray.hasValue(resourceId) && (resourceId = typedArray.getResourceId(resourceId, 0)) != 0) {
            return fromResource(resourceId, context);
        }
        return null;
    }

    public static zz2 fromResource(final int resourceId, final Context context) {
        try {
            final Animator loadAnimator = AnimatorInflater.loadAnimator(context, resourceId);
            // An AnimatorSet contributes its direct children; a single animator is wrapped in a
            // one-item list.
            if (loadAnimator instanceof AnimatorSet) {
                return fromAnimators(((AnimatorSet)loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                final ArrayList<Animator> list = new ArrayList<Animator>();
                list.add(loadAnimator);
                return fromAnimators(list);
            }
            return null;
        }
        catch (final Exception ex) {
            Integer.toHexString(resourceId);
            return null;
        }
    }

    public static zz2 fromAnimators(final ArrayList<Animator> list) {
        final zz2 spec = new zz2();
        for (int i = 0, size = list.size(); i < size; ++i) {
            final Animator obj = list.get(i);
            if (obj instanceof ObjectAnimator) {
                final ObjectAnimator objectAnimator = (ObjectAnimator)obj;
                spec.putValues(objectAnimator.getPropertyName(), objectAnimator.getValues());
                final String propertyName = objectAnimator.getPropertyName();
                final long startDelay = objectAnimator.getStartDelay();
                final long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator;
                // A null or accelerate-decelerate interpolator maps to the shared
                // accelerate-decelerate one. Accelerate and decelerate interpolators map to their
                // shared counterparts, and any other interpolator is kept as is.
                if (!((interpolator = objectAnimator.getInterpolator()) instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = InterpolationUtils.ACCELERATE_INTERPOLATOR;
                    }
                    else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = InterpolationUtils.DECELERATE_INTERPOLATOR;
                    }
                }
                else {
                    interpolator = InterpolationUtils.ACCELERATE_DECELERATE_INTERPOLATOR;
                }
                final AnimatorTiming timing = new AnimatorTiming(startDelay, duration, interpolator);
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                // A later animator for the same property name replaces the earlier timing and
                // values.
                spec.timings.put(propertyName, timing);
                continue;
            }
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + obj);
        }
        return spec;
    }

    /**
     * Both values and timing for s must have been recorded, or cloneValues or getTiming throws
     * IllegalArgumentException.
     */
    public final ObjectAnimator setupAnimator(final String s, final ExtendedFloatingActionButton extendedFloatingActionButton, final Property property) {
        final ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(extendedFloatingActionButton, this.cloneValues(s));
        ofPropertyValuesHolder.setProperty(property);
        this.getTiming(s).apply(ofPropertyValuesHolder);
        return ofPropertyValuesHolder;
    }

    public final PropertyValuesHolder[] cloneValues(final String s) {
        if (!this.hasValues(s)) {
            throw new IllegalArgumentException();
        }
        final PropertyValuesHolder[] array = (PropertyValuesHolder[]) this.values.get(s);
        final PropertyValuesHolder[] array2 = new PropertyValuesHolder[array.length];
        // Each holder is cloned so the built animator shares no holder with the stored spec, and
        // one spec can build many animators.
        for (int i = 0; i < array.length; ++i) {
            array2[i] = array[i].clone();
        }
        return array2;
    }

    @Override
    public final boolean equals(final Object o) {
        // Value holders are left out of the comparison, so two specs with equal timings are equal.
        return this == o || (o instanceof zz2 && this.timings.equals(((zz2)o).timings));
    }

    public final AnimatorTiming getTiming(final String s) {
        if (this.timings.get(s) != null) {
            return (AnimatorTiming) this.timings.get(s);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    public final boolean hasValues(final String s) {
        return this.values.get(s) != null;
    }

    public final void putValues(final String s, final PropertyValuesHolder[] array) {
        this.values.put(s, array);
    }

    @Override
    public final String toString() {
        return "\n" + zz2.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
