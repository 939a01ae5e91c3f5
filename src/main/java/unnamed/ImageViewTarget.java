/*
 * Binds image loads to an ImageView. The current request is stored in the view's tag under a fixed
 * key. Size requests are answered at once when the size helper already has usable dimensions;
 * otherwise they are queued and retried from a pre-draw listener. Placeholder drawables are shown
 * on load start, failure and clear. A ready resource is set as a bitmap or a drawable according to
 * the TypedImageViewTarget subclass's resourceType. If the resource is Animatable, it is started
 * on set and started or stopped again in onStart and onStop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

public abstract class ImageViewTarget extends TargetBase {
    /**
     * Tag key shared by getRequest and setRequest; no other tag on the view is touched.
     */
    public static final int glideTargetTag = ViewIds.glide_custom_view_target_tag;
    /**
     * The last resource set, if it was Animatable; otherwise null.
     */
    public Animatable animatable;
    public final View view;
    public final ViewSizeHelper sizeDeterminer;

    public ImageViewTarget(ImageView imageView) {
        Preconditions3.checkNotNull(imageView);
        this.view = imageView;
        this.sizeDeterminer = new ViewSizeHelper(imageView);
    }

    public final String getDescription() {
        return "Target for: " + this.view;
    }

    @Override
    public final void getSize(SizeReadyCallback sizeReadyCallback) {
        ViewSizeHelper sizeDeterminer = this.sizeDeterminer;
        int width = sizeDeterminer.getTargetWidth();
        int height = sizeDeterminer.getTargetHeight();
        // A dimension is usable when it is positive or Integer.MIN_VALUE
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            ((SizeAwareRequest)sizeReadyCallback).onSizeReady(width, height);
        } else {
            // The size is not known yet (for example width 0): the callback is queued at most
            // once, and the view is asked to report back before it draws.
            ArrayList callbacks = sizeDeterminer.callbacks;
            if (!callbacks.contains(sizeReadyCallback)) {
                callbacks.add(sizeReadyCallback);
            }
            // Only one pre-draw listener is registered per helper; onLoadCleared sets this back to
            // null so that a later request can register again.
            if (sizeDeterminer.preDrawListener == null) {
                sizeDeterminer.view.getViewTreeObserver().addOnPreDrawListener(sizeDeterminer.preDrawListener = new PreDrawSizeListener(sizeDeterminer));
            }
        }
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        // Replaces the shown resource with null, which also sets animatable to null, and then
        // shows the placeholder.
        this.setResource(null);
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final Task3 getRequest() {
        Task3 task3;
        Object object = this.view.getTag(glideTargetTag);
        if (object != null) {
            // Only a Task3 may sit under this key; anything else means other code used the same
            // tag, and the call fails.
            if (!(object instanceof Task3)) throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            task3 = (Task3)object;
        } else {
            task3 = null;
        }
        return task3;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        ViewSizeHelper sizeDeterminer = this.sizeDeterminer;
        ViewTreeObserver viewTreeObserver = sizeDeterminer.view.getViewTreeObserver();
        // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, so the
        // removal is skipped when the observer is no longer alive.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        // Drops pending size callbacks so that none fire for a cleared request.
        sizeDeterminer.callbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            // Stops a running animation before the resource is replaced.
            animatable.stop();
        }
        this.setResource(null);
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void removeCallback(SizeReadyCallback sizeReadyCallback) {
        // Removes a queued size callback; nothing happens if it was not queued.
        this.sizeDeterminer.callbacks.remove(sizeReadyCallback);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.setResource(null);
        ((ImageView)this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable == null) return;
        animatable.start();
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable == null) return;
        animatable.stop();
    }

    @Override
    public final void onResourceReady(Object object) {
        this.setResource(object);
    }

    @Override
    public final void setRequest(Task3 task3) {
        // Storing the request on the view lets a later target for the same view find it through
        // getRequest.
        this.view.setTag(glideTargetTag, task3);
    }

    public final void setResource(Object object) {
        // Requires this object to be a TypedImageViewTarget. resourceType 0 sets a Bitmap; any
        // other value sets a Drawable.
        TypedImageViewTarget target = (TypedImageViewTarget)this;
        int resourceType = target.resourceType;
        View view = target.view;
        switch (resourceType) {
            case 0: {
                Bitmap bitmap = (Bitmap)object;
                ((ImageView)view).setImageBitmap(bitmap);
                break;
            }
            default: {
                Drawable drawable = (Drawable)object;
                ((ImageView)view).setImageDrawable(drawable);
                break;
            }
        }
        // An Animatable resource starts at once. A null or non-animatable resource clears the
        // field, so onStart and onStop do nothing.
        if (object instanceof Animatable) {
            (this.animatable = (Animatable)object).start();
        } else {
            this.animatable = null;
        }
    }

    @Override
    public final String toString() {
        return this.getDescription();
    }
}
