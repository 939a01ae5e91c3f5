/*
 * A Fetcher whose kind chooses the source type. Kinds 0 and 3, and any kind outside 0–5, route a
 * Uri through createUriFetcher. Kinds 1, 2 and 4 wrap a Bitmap, ByteBuffer or Drawable in
 * DrawableDecoder with mode 0, 1 or 2. Kind 5 wraps a File in a FileFetcher. createUriFetcher
 * returns null when the Uri is not one this kind accepts.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class UriFetcherFactory implements Fetcher {
    public final int kind;

    public UriFetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Decoder create(Object data, RequestOptions2 requestOptions2, ImageLoader imageLoader) {
        // The int is boxed to Object and cast back, so the switch sees the same value as kind.
        Object drawable = this.kind;
        switch ((int) drawable) {
            case 0:
                return createUriFetcher((Uri) data, requestOptions2);
            case 1:
                return new DrawableDecoder((Bitmap) data, requestOptions2, 0);
            case 2:
                return new DrawableDecoder((ByteBuffer) data, requestOptions2, 1);
            case 3:
                return createUriFetcher((Uri) data, requestOptions2);
            case 4:
                return new DrawableDecoder((Drawable) data, requestOptions2, 2);
            case 5:
                return new FileFetcher((File) data);
            default:
                return createUriFetcher((Uri) data, requestOptions2);
        }
    }

    public final boolean isSupportedUri(Uri data) {
        Object drawable = this.kind;
        // Kind 3 accepts "content" Uris. Every other kind that calls this accepts android.resource
        // Uris. Kind 0 never calls this method.
        switch ((int) drawable) {
            case 3:
                return Preconditions2.areEqual(data.getScheme(), "content");
            default:
                return Preconditions2.areEqual(data.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE);
        }
    }

    public final Decoder createUriFetcher(Uri data, RequestOptions2 requestOptions2) {
        Object drawable = this.kind;
        switch ((int) drawable) {
            case 0:
                return Preconditions2.areEqual(data.getScheme(), "file") && Preconditions2.areEqual(CollectionUtils2.firstOrNull(data.getPathSegments()), "android_asset") ? new AssetUriFetcher(data, requestOptions2, 0) : null;
            case 3:
                // Kind 3 uses AssetUriFetcher in mode 1 for content Uris.
                return isSupportedUri(data) ? new AssetUriFetcher(data, requestOptions2, 1) : null;

            default:
                // Kinds outside 0 and 3 use ContentUriFetcher for android.resource Uris and return
                // null for any other scheme.
                return isSupportedUri(data) ? new ContentUriFetcher(data, requestOptions2) : null;
        }
    }




}
