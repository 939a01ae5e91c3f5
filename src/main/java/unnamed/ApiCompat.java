/*
 * Static helpers, each wrapping a platform call on NotificationManager, Magnifier.Builder,
 * MediaFormat or RenderNode so callers reach those APIs through one class. Every method except
 * noOp forwards its arguments unchanged to exactly one call and adds no checks. The only added
 * logic is a default value in getPixelAspectRatio. The Magnifier setters change the builder passed
 * in and return nothing, so callers keep their own builder reference and build it afterwards.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.View;
import android.widget.Magnifier;

public abstract class ApiCompat {
    /**
     * Passing null removes any notification delegate previously set on this manager.
     */
    public static void clearNotificationDelegate(NotificationManager gmsActivity) {
        gmsActivity.setNotificationDelegate(null);
    }

    public static Magnifier.Builder createMagnifierBuilder(View view) {
        return new Magnifier.Builder(view);
    }

    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // Returns 1.0 when the format has no value under this key, so a missing ratio reads as
        // square pixels.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static void noOp() {
    }

    /**
     * Moves the node's top and bottom edges by the same amount, so its height stays unchanged.
     */
    public static void offsetRenderNodeTopAndBottom(RenderNode renderNode, int translationAmount) {
        renderNode.offsetTopAndBottom(translationAmount);
    }

    public static void setGmsNotificationDelegate(NotificationManager gmsActivity) {
        // Sets the delegate to a fixed package name, which noOp's sibling
        // clearNotificationDelegate undoes.
        gmsActivity.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * Like the other Magnifier setters, this mutates the given builder in place.
     */
    public static void setMagnifierClippingEnabled(Magnifier.Builder builder, boolean clippingEnabled) {
        builder.setClippingEnabled(clippingEnabled);
    }

    public static void setMagnifierCornerRadius(Magnifier.Builder builder, float cornerRadius) {
        builder.setCornerRadius(cornerRadius);
    }

    public static void setMagnifierElevation(Magnifier.Builder builder, float elevation) {
        builder.setElevation(elevation);
    }

    public static void setMagnifierInitialZoom(Magnifier.Builder builder, float initialZoom) {
        builder.setInitialZoom(initialZoom);
    }

    public static void setMagnifierSize(Magnifier.Builder builder, int width, int height) {
        builder.setSize(width, height);
    }

    /**
     * The color is a packed int, as RenderNode expects.
     */
    public static void setRenderNodeAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setRenderNodeCameraDistance(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }

    public static void setRenderNodeElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setRenderNodeSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setRenderNodeTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
