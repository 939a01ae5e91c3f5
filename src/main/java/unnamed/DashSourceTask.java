/*
 * Runnable that forwards to one of two static DashMediaSource methods, chosen by mode: 0 calls a,
 * and any other value calls b.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashSourceTask implements Runnable {
    public final int mode;
    public final DashMediaSource source;

    public DashSourceTask(DashMediaSource dashMediaSource, int i) {
        this.mode = i;
        this.source = dashMediaSource;
    }

    @Override
    public final void run() {
        // Only 0 is special; 1, negatives and all other values take the default.
        switch (this.mode) {
            case 0:
                DashMediaSource.a(this.source);
                return;
            default:
                DashMediaSource.b(this.source);
                return;
        }
    }
}
