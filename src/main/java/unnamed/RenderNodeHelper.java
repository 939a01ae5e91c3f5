package unnamed;

import android.graphics.Outline;
import android.graphics.RenderNode;

/**
 * Static wrappers around RenderNode setters. Each one takes the node as its first argument and
 * changes only that node.
 */
public abstract class RenderNodeHelper {
    public static final void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static final void enableCompositingLayer(RenderNode renderNode) {
        // A null Paint means the compositing layer uses default paint settings.
        renderNode.setUseCompositingLayer(true, null);
    }

    /**
     * Unlike enableOverlappingRendering, this returns the setter's result, which is true only when
     * the value changed.
     */
    public static final boolean enableOverlappingRenderingChecked(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static final RenderNode createRenderNode() {
        // Every node gets the debug name "Compose". The name only labels the node in debugging
        // tools.
        return new RenderNode("Compose");
    }

    public static final void offsetHorizontal(RenderNode renderNode, int i) {
        // Moves left and right by the same i pixels, so the width stays the same.
        renderNode.offsetLeftAndRight(i);
    }

    public static final void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static final void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static final void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static final void setTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    /**
     * All rotation values are in degrees.
     */
    public static final void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static final void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static final void setRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static final void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static final void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static final void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static final void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    public static final void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static final void noOp() {
    }
}
