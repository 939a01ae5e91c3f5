/*
 * Shows drawables from a loader in an image view and keeps any animated drawable running only
 * while the lifecycle owner is started. Loader start, success and error callbacks all pass through
 * updateDrawable, which stops the old animation, swaps the image and reapplies the started state.
 * onStart and onStop flip isStarted and reapply it; the other lifecycle events go to
 * LifecycleObserverDefaults. Subclasses must be ImageViewTarget, since updateDrawable casts this
 * to reach the image view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleDrawableTarget implements IconProvider, DefaultLifecycleObserver, DrawableLoadListener {

    /**
     * False until onStart runs; updateAnimation reads it to decide between starting and stopping.
     */
    public boolean isStarted;

    /**
     * Does nothing when the current drawable is null or not Animatable; otherwise it starts or
     * stops it to match isStarted.
     */
    public final void updateAnimation() {
        Animatable animatable;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        } else {
            animatable = null;
        }
        if (animatable != null) {
            boolean z = this.isStarted;
            if (z) {
                animatable.start();
            } else if (!z) {
                animatable.stop();
            }
        }
    }

    @Override // unnamed.IconProvider
    public abstract Drawable getDrawable();

    /**
     * The old drawable's animation is stopped before the swap so it does not keep running unseen.
     * updateAnimation then acts on whatever getDrawable() returns after the new drawable is set,
     * which may be null.
     */
    public final void updateDrawable(Drawable drawable) {
        Animatable animatable;
        Drawable drawable2 = getDrawable();
        if (drawable2 instanceof Animatable) {
            animatable = (Animatable) drawable2;
        } else {
            animatable = null;
        }
        if (animatable != null) {
            animatable.stop();
        }
        ((ImageViewTarget) this).imageView.setImageDrawable(drawable);
        updateAnimation();
    }

    @Override // unnamed.DrawableLoadListener
    public final void onError(Drawable drawable) {
        updateDrawable(drawable);
    }

    @Override // unnamed.DrawableLoadListener
    public final void onStart(Drawable drawable) {
        updateDrawable(drawable);
    }

    @Override // unnamed.DrawableLoadListener
    public final void onSuccess(Drawable drawable) {
        updateDrawable(drawable);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleObserverDefaults.onCreate(this, lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        LifecycleObserverDefaults.onDestroy(this, lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        LifecycleObserverDefaults.onPause(this, lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleObserverDefaults.onResume(this, lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        // Setting the flag before updateAnimation makes an animated drawable already on screen
        // start playing as the owner starts.
        this.isStarted = true;
        updateAnimation();
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.isStarted = false;
        updateAnimation();
    }
}
