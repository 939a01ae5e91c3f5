/*
 * Reads ExoPlayer cache metadata: the stored content length, or -1 when absent, and the redirect
 * URI parsed from its string, or null when none is stored.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public abstract class ContentMetadataUtils {
    public static long getContentLength(ContentMetadata contentMetadata) {
        return contentMetadata.get("exo_len", -1L);
    }

    public static Uri getRedirectedUri(ContentMetadata contentMetadata) {
        String string = contentMetadata.get("exo_redir", (String) null);
        if (string != null) {
            return Uri.parse(string);
        }
        return null;
    }
}
