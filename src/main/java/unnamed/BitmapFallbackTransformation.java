/*
 * Converts a drawable image resource to a bitmap, runs another bitmap transformation on it and
 * wraps the result back up. It falls back to the untouched drawable when conversion fails and is
 * not required, or when the inner transformation changes nothing. The bitmap conversion draws on a
 * reuse pool taken from the request context. Equality, hashing and the cache digest all come from
 * the wrapped transformation alone, so isRequired never affects them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class BitmapFallbackTransformation implements ImageTransformer {
    public final ImageTransformer wrapped;
    public final boolean isRequired;

    public BitmapFallbackTransformation(ImageTransformer wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public final ImageResource transform(RequestContext ctx, ImageResource resource, int outWidth, int outHeight) {
        BitmapReusePool bitmapPool = com.bumptech.glide.a.b(ctx).b;
        final Drawable drawable = (Drawable) resource.get();
        final BitmapHolder goalBitmap = BinaryUtils.drawableToBitmap(bitmapPool, drawable, outWidth, outHeight);

        // A null conversion result either aborts the request, when isRequired is set, or passes
        // the drawable through unchanged.
        if (goalBitmap == null) {
            if (this.isRequired) {
                StringBuilder sb = new StringBuilder();
                sb.append("Unable to convert ");
                sb.append(drawable);
                sb.append(" to a Bitmap");
                throw new IllegalArgumentException(sb.toString());
            }

            return resource;
        }

        ImageResource transformed = this.wrapped.transform(ctx, goalBitmap, outWidth, outHeight);

        // The wrapped transformation left the bitmap unchanged, so keep the original drawable.
        if (transformed.equals(goalBitmap)) {
            // Returning the original drawable leaves the intermediate bitmap unused, so it is
            // released before the original is returned.
            transformed.release();
            return resource;
        }

        Resources resources = ctx.getResources();
        return new BitmapHolder(resources, transformed);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapFallbackTransformation) {
            return this.wrapped.equals(((BitmapFallbackTransformation) other).wrapped);
        }

        return false;
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        this.wrapped.updateDigest(digest);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
