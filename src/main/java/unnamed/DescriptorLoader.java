/*
 * Opens a content URI read-only through a ContentResolver and returns a file descriptor whose type
 * depends on variant: 0 yields the AssetFileDescriptor itself, and any other value yields the
 * ParcelFileDescriptor inside it. openContentStream, getDataClass and closeResource all switch on
 * the same variant, so the object they produce, report and close always agree. A null descriptor
 * from the resolver becomes a FileNotFoundException naming the URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorLoader extends StreamDataFetcher {
    /**
     * Set once in the constructor and never changed, which keeps the open, close and data-class
     * answers consistent with each other.
     */
    public final int variant;

    public DescriptorLoader(ContentResolver contentResolver, Uri uri, int variant) {
        super(contentResolver, uri, 1);
        this.variant = variant;
    }

    @Override
    public final void closeResource(Object obj) throws IOException {
        switch (this.variant) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((ParcelFileDescriptor) obj).close();
                return;
        }
    }

    @Override
    public final Object openContentStream(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        switch (this.variant) {
            case 0: {
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                return descriptor;
            }
            default: {
                // The AssetFileDescriptor wrapper is not kept; only its parcel descriptor is
                // returned and later closed.
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                return descriptor.getParcelFileDescriptor();
            }
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.variant) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
