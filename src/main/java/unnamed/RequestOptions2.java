/*
 * Immutable set of fifteen image-request values, with field-by-field equality and a hash code.
 * Each field is assigned once in the constructor. equals and hashCode compare and fold the same
 * fields, except that equals skips the color space below API 26.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import okhttp3.Headers;

public final class RequestOptions2 {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    /**
     * May be null. hashCode then uses 0 for it.
     */
    public final ColorSpace colorSpace;
    public final Size2 size;
    public final ColorSpaceHolder precision;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    /**
     * May be null, like colorSpace. hashCode calls hashCode directly on every other object field,
     * so those fields must be non-null.
     */
    public final String key;
    public final Headers headers;
    public final Tags parameters;
    public final Extras extras;
    /**
     * The three cache policies and precision are compared by reference (==) in equals.
     */
    public final AccessMode memoryCachePolicy;
    public final AccessMode diskCachePolicy;
    public final AccessMode networkCachePolicy;

    public RequestOptions2(Context context, Bitmap.Config bitmapConfig, ColorSpace colorSpace, Size2 size, ColorSpaceHolder precision, boolean allowInexactSize, boolean allowRgb565, boolean premultipliedAlpha, String str, Headers headers, Tags parameters, Extras extras, AccessMode memoryCachePolicy, AccessMode diskCachePolicy, AccessMode networkCachePolicy) {
        this.context = context;
        this.bitmapConfig = bitmapConfig;
        this.colorSpace = colorSpace;
        this.size = size;
        this.precision = precision;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.key = str;
        this.headers = headers;
        this.parameters = parameters;
        this.extras = extras;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fast path when both references are the same object.
        if (this == obj) {
            return true;
        }
        // Returns false for null and for any other type.
        if (obj instanceof RequestOptions2) {
            RequestOptions2 other = (RequestOptions2) obj;
            // The color space only takes part in equality on API 26 and above
            return Preconditions2.areEqual(this.context, other.context) && this.bitmapConfig == other.bitmapConfig && (Build.VERSION.SDK_INT < 26 || Preconditions2.areEqual(this.colorSpace, other.colorSpace)) && Preconditions2.areEqual(this.size, other.size) && this.precision == other.precision && this.allowInexactSize == other.allowInexactSize && this.allowRgb565 == other.allowRgb565 && this.premultipliedAlpha == other.premultipliedAlpha && Preconditions2.areEqual(this.key, other.key) && Preconditions2.areEqual(this.headers, other.headers) && Preconditions2.areEqual(this.parameters, other.parameters) && Preconditions2.areEqual(this.extras, other.extras) && this.memoryCachePolicy == other.memoryCachePolicy && this.diskCachePolicy == other.diskCachePolicy && this.networkCachePolicy == other.networkCachePolicy;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a multiplier of 31. Booleans add 1231 for true and 1237 for false,
        // the same values as Boolean.hashCode. For example, with allowInexactSize true the running
        // value h becomes h*31 + 1231, and then the whole result is multiplied by 31 again.
        int hashCode = ((((((((((((((this.context.hashCode() * 31) + this.bitmapConfig.hashCode()) * 31) + (this.colorSpace != null ? this.colorSpace.hashCode() : 0)) * 31) + this.size.hashCode()) * 31) + this.precision.hashCode()) * 31) + (this.allowInexactSize ? 1231 : 1237)) * 31) + (this.allowRgb565 ? 1231 : 1237)) * 31) + (this.premultipliedAlpha ? 1231 : 1237)) * 31;
        String str = this.key;
        // Continues the same fold with the key, the headers, the parameters, the extras and the
        // three policies, in declaration order.
        return ((((((((((((hashCode + (str != null ? str.hashCode() : 0)) * 31) + this.headers.hashCode()) * 31) + this.parameters.hashCode()) * 31) + this.extras.hashCode()) * 31) + this.memoryCachePolicy.hashCode()) * 31) + this.diskCachePolicy.hashCode()) * 31) + this.networkCachePolicy.hashCode();
    }
}
