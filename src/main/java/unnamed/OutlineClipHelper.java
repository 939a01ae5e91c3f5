/*
 * Clips a view to a shape. The constructor installs a ClipOutlineProvider for the view.
 * applyToView recomputes hasCustomOutline from the shape and current bounds, then chooses between
 * clipping by outline and clipping on the canvas. It invalidates the outline or the drawing to
 * match that choice.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;

public final class OutlineClipHelper extends OutlineClipBase {
    public boolean hasCustomOutline = false;

    public OutlineClipHelper(View view) {
        installOutlineProvider(view);
    }

    @Override
    public final void applyToView(View view) {
        ShapeAppearance shapeAppearance;
        // With empty bounds or no shape, hasCustomOutline keeps its earlier value.
        if (!this.bounds.isEmpty() && (shapeAppearance = this.shapeAppearance) != null) {
            this.hasCustomOutline = shapeAppearance.supportsOutline(this.bounds);
        }
        // Clipping to the outline is turned on exactly when canvas clipping is off.
        view.setClipToOutline(!usesCanvasClip());
        if (usesCanvasClip()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }

    // Falls back to canvas clipping when the shape has no usable outline or it is forced
    @Override
    public final boolean usesCanvasClip() {
        return !this.hasCustomOutline || this.forceCanvasClip;
    }

    @DoNotInline
    private void installOutlineProvider(View view) {
        view.setOutlineProvider(new ClipOutlineProvider(this, 1));
    }
}
