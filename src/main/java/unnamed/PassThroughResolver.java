/*
 * Returns the given Uri unchanged and ignores the resolver it is given.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public abstract class PassThroughResolver {
    public static Uri resolve(ResolvingDataSource.Resolver resolver, Uri uri) {
        return uri;
    }
}
