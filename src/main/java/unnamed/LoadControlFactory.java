/*
 * Supplies a new media3 DefaultLoadControl, with its own DefaultAllocator and fixed numeric
 * settings, on each get call.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

public final class LoadControlFactory implements ObjectSupplier {
    @Override
    public final Object get() {
        return new DefaultLoadControl(new DefaultAllocator(), 50000, 50000, 2500, 5000);
    }
}
