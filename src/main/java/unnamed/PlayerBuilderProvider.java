/*
 * Supplier that returns the result of one of two static ExoPlayer.Builder calls, each given the
 * stored BandwidthMeter. A flavor of 0 selects q, and any other value selects s.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class PlayerBuilderProvider implements ObjectSupplier {
    public final int flavor;
    public final BandwidthMeter meter;

    public PlayerBuilderProvider(BandwidthMeter bandwidthMeter, int flavor) {
        this.flavor = flavor;
        meter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        switch (flavor) {
            case 0: {
                final BandwidthMeter meter = this.meter;
                return ExoPlayer.Builder.q(meter);
            }
            default: {
                final BandwidthMeter meter2 = this.meter;
                return ExoPlayer.Builder.s(meter2);
            }
        }
    }
}
