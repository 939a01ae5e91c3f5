/*
 * Immutable value object for the options of an image request. It holds four dispatchers, a
 * transformation and scale type, a bitmap config with hardware and RGB565 flags, three optional
 * drawables and three access modes. It provides value equality over all fifteen fields and a hash
 * code built from the same fields in the same order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RequestOptions {

    /**
     * equals compares these through Preconditions2.areEqual, but hashCode calls hashCode on each
     * one directly, so a null here makes hashCode throw NullPointerException.
     */
    public final CoroutineDispatcher memoryCachePolicy;
    public final CoroutineDispatcher diskCachePolicy;
    public final CoroutineDispatcher networkCachePolicy;
    public final CoroutineDispatcher fallbackCachePolicy;

    /**
     * transformation, scale and bitmapConfig are also dereferenced in hashCode and must be
     * non-null there.
     */
    public final Transformation transformation;
    public final ScaleType scale;
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final boolean allowRgb565;

    /**
     * These drawables may be null: hashCode maps a null one to 0, and equals compares them with
     * areEqual.
     */
    public final Drawable placeholder;
    public final Drawable errorDrawable;
    public final Drawable fallbackDrawable;

    /**
     * Compared with == in equals, as are scale and bitmapConfig.
     */
    public final AccessMode memoryTransition;
    public final AccessMode diskTransition;
    public final AccessMode networkTransition;

    public RequestOptions(CoroutineDispatcher memoryCachePolicy, CoroutineDispatcher diskCachePolicy, CoroutineDispatcher networkCachePolicy, CoroutineDispatcher fallbackCachePolicy, Transformation transformation, ScaleType scale, Bitmap.Config bitmapConfig, boolean allowHardware, boolean allowRgb565, Drawable placeholder, Drawable errorDrawable, Drawable fallbackDrawable, AccessMode memoryTransition, AccessMode diskTransition, AccessMode networkTransition) {
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.fallbackCachePolicy = fallbackCachePolicy;
        this.transformation = transformation;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.placeholder = placeholder;
        this.errorDrawable = errorDrawable;
        this.fallbackDrawable = fallbackDrawable;
        this.memoryTransition = memoryTransition;
        this.diskTransition = diskTransition;
        this.networkTransition = networkTransition;
    }

    /**
     * Fields are checked in declaration order and the method returns false at the first
     * difference. The dispatchers, transformation and drawables go through
     * Preconditions2.areEqual, while scale, config, flags and access modes use ==.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestOptions)) {
            return false;
        } else {
            RequestOptions that = (RequestOptions) other;
            if (!Preconditions2.areEqual(this.memoryCachePolicy, that.memoryCachePolicy)) {
                return false;
            } else if (!Preconditions2.areEqual(this.diskCachePolicy, that.diskCachePolicy)) {
                return false;
            } else if (!Preconditions2.areEqual(this.networkCachePolicy, that.networkCachePolicy)) {
                return false;
            } else if (!Preconditions2.areEqual(this.fallbackCachePolicy, that.fallbackCachePolicy)) {
                return false;
            } else if (!Preconditions2.areEqual(this.transformation, that.transformation)) {
                return false;
            } else if (this.scale != that.scale) {
                return false;
            } else if (this.bitmapConfig != that.bitmapConfig) {
                return false;
            } else if (this.allowHardware != that.allowHardware) {
                return false;
            } else if (this.allowRgb565 != that.allowRgb565) {
                return false;
            } else if (!Preconditions2.areEqual(this.placeholder, that.placeholder)) {
                return false;
            } else if (!Preconditions2.areEqual(this.errorDrawable, that.errorDrawable)) {
                return false;
            } else if (!Preconditions2.areEqual(this.fallbackDrawable, that.fallbackDrawable)) {
                return false;
            } else if (this.memoryTransition != that.memoryTransition) {
                return false;
            } else if (this.diskTransition != that.diskTransition) {
                return false;
            } else {
                return this.networkTransition == that.networkTransition;
            }
        }
    }

    /**
     * A multiplier-31 fold over every field, seeded with the first dispatcher's hash; int overflow
     * wraps silently. Booleans add 1231 for true and 1237 for false. With r as the value after
     * bitmapConfig, allowHardware true gives 31r + 1231, and allowRgb565 false then gives 31(31r +
     * 1231) + 1237 = 961r + 39398.
     */
    public final int hashCode() {
        int result = memoryCachePolicy.hashCode();
        result = 31 * result + this.diskCachePolicy.hashCode();
        result = 31 * result + this.networkCachePolicy.hashCode();
        result = 31 * result + this.fallbackCachePolicy.hashCode();
        result = 31 * result + this.transformation.hashCode();
        result = 31 * result + this.scale.hashCode();
        result = 31 * result + this.bitmapConfig.hashCode();
        result = 31 * result + (this.allowHardware ? 1231 : 1237);
        result = 31 * result + (this.allowRgb565 ? 1231 : 1237);
        result = 31 * result + (this.placeholder != null ? this.placeholder.hashCode() : 0);
        result = 31 * result + (this.errorDrawable != null ? this.errorDrawable.hashCode() : 0);
        result = 31 * result + (this.fallbackDrawable != null ? this.fallbackDrawable.hashCode() : 0);
        result = 31 * result + this.memoryTransition.hashCode();
        result = 31 * result + this.diskTransition.hashCode();
        result = 31 * result + this.networkTransition.hashCode();
        return result;
    }

}
