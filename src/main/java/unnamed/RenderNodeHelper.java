/*
 * Static one-line wrappers that apply properties to an android.graphics.RenderNode, so callers set
 * scale, rotation, pivot, alpha, outline, clipping and offset through one class.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    public static final void enableOverlappingRendering(RenderNode renderNode) {
        // The boolean result of the RenderNode setter is dropped here;
        // enableOverlappingRenderingChecked returns it, and it is true when the value changed.
        renderNode.setHasOverlappingRendering(true);
    }

    public static final void enableCompositingLayer(RenderNode renderNode) {
        // Forces the node onto its own compositing layer; the null paint draws that layer with
        // default settings.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static final boolean enableOverlappingRenderingChecked(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static final RenderNode createRenderNode() {
        // The name passed to RenderNode only labels the node for debugging.
        return new RenderNode("Compose");
    }

    public static final void offsetHorizontal(RenderNode renderNode, int offset) {
        // Moves left and right by the same offset in pixels, so the width stays the same.
        renderNode.offsetLeftAndRight(offset);
    }

    public static final void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static final void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static final void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static final void setTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    /**
     * Rotation values are in degrees and turn about the pivot set by setPivotX and setPivotY;
     * scaling uses the same pivot.
     */
    public static final void setRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }

    public static final void setRotationY(RenderNode renderNode, float rotationY) {
        renderNode.setRotationY(rotationY);
    }

    public static final void setRotationZ(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static final void setAlpha(RenderNode renderNode, float alpha) {
        // Alpha runs from 0, fully transparent, to 1, fully opaque.
        renderNode.setAlpha(alpha);
    }

    public static final void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static final void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static final void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        // Clipping to bounds and clipping to the outline are separate flags; the outline clip uses
        // the shape set through setOutline.
        renderNode.setClipToBounds(clipToBounds);
    }

    public static final void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static final void noOp() {
    }
}
