/*
 * AbstractFetcher subtype that carries only the Uri it was created with.
 */
package unnamed;

import android.net.Uri;

public final class UriKey extends AbstractFetcher {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }
}
