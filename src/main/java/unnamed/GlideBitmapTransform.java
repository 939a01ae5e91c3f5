/*
 * Applies a bitmap transformation to an animated drawable resource. Its first frame is wrapped as
 * a pooled bitmap resource and run through the wrapped transformer. The resulting bitmap and the
 * transformer are then given to the frame loader. Disk cache keys, equality and hashing all
 * delegate to the wrapped transformer.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GlideBitmapTransform implements ImageTransformer {
    public final ImageTransformer wrapped;

    public GlideBitmapTransform(ImageTransformer wrapped) {
        Checks.checkNotNull(wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public final TypedValueHolder transform(RequestContext context, TypedValueHolder value, int i, int i2) {
        DrawableResource drawableResource = (DrawableResource) value.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).b;
        Bitmap bitmap = drawableResource.state.frameLoader.firstFrame;
        BitmapResource bitmapHolder = new BitmapResource(bitmap, bitmapPool);
        ImageTransformer imageTransformer = this.wrapped;
        TypedValueHolder transformed = imageTransformer.transform(context, bitmapHolder, i, i2);
        // If the wrapped transform returned a different resource, the temporary first-frame
        // wrapper goes back to the pool. If it returned the same one, it is kept, because its
        // bitmap is the result.
        if (!bitmapHolder.equals(transformed)) {
            bitmapHolder.recycle();
        }
        Bitmap bitmap2 = (Bitmap) transformed.get();
        drawableResource.state.frameLoader.setFrameTransformation(imageTransformer, bitmap2);
        // The input resource itself is returned; only its frame loader's state was changed.
        return value;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GlideBitmapTransform) {
            return this.wrapped.equals(((GlideBitmapTransform) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
