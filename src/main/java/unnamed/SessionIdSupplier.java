/*
 * Supplies a new value on each get call. Kind 0 fills 12 bytes through nextBytes and
 * Base64-encodes them. Kind 1 delegates to the exoplayer2 session manager. Other kinds throw.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

public final class SessionIdSupplier implements ObjectSupplier {
    public final int kind;

    public SessionIdSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                byte[] randomBytes = new byte[12];
                DefaultPlaybackSessionManager.j.nextBytes(randomBytes);
                // Flags 10 are NO_WRAP (2) plus URL_SAFE (8), so the 12 bytes become 16 characters
                // with no padding or line break.
                return Base64.encodeToString(randomBytes, 10);
            case 1:
                return com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager.a();
            default:
                throw new IllegalStateException();
        }
    }
}
