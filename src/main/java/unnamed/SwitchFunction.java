/*
 * One class implementing several single-method interfaces. The kind value chosen at construction
 * selects the behaviour inside b and apply. a always returns 0, and invoke always forwards a
 * rendered-first-frame callback, whatever the kind. b converts between linear and gamma-encoded
 * sRGB values. apply casts tracks or extracts a timing value from cues.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.SnapPositionInLayout;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.Bundleable;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

public final class SwitchFunction implements Mapper3, SnapPositionInLayout, DoubleFunction, Bundleable.Creator, DebugViewProvider, ListenerSet.Event {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final int a(int i, int i2, int i3, int i4) {
        float f = PagerStateKt.a;
        // kind plays no part here; every input gives 0.
        return 0;
    }

    // Case 2 encodes linear sRGB to gamma, case 3 decodes gamma to linear.
    @Override
    public final double b(double d) {
        switch (this.kind) {
            case 2:
                float[] srgbPrimaries = ColorSpaces.a;
                double abs = d < 0.0d ? -d : d;
                // Both formulas work on the absolute value and copySign restores the sign, so
                // negative inputs mirror positive ones. For example, 0.5 encodes to about 0.7354
                // and -0.5 to about -0.7354.
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            case 3:
                float[] srgbPrimariesLinear = ColorSpaces.a;
                double abs2 = d < 0.0d ? -d : d;
                // Inputs below 0.04045 use the linear segment. For example, 0.04 gives 0.04 ×
                // 0.0774 ≈ 0.0031.
                return Math.copySign(abs2 >= 0.04045d ? Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d) : 0.07739938080495357d * abs2, d);
            default:
                // Any kind other than 2 or 3 returns its input unchanged.
                return d;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (Track) obj;
            case 3:
                CuesWithTiming cuesWithTiming = (CuesWithTiming) obj;
                ResultOfComparator resultOfComparator = CuesWithTimingSubtitle.d;
                long j = cuesWithTiming.b;
                // The sentinel -9223372036854775807 becomes 0L; any other value is boxed as is.
                if (j == -9223372036854775807L) {
                    return 0L;
                }
                return Long.valueOf(j);
            default:
                // Kinds other than 0 and 3 take this path, which expects the exoplayer2 Track type
                // rather than the media3 one.
                return Mp4Extractor.a((com.google.android.exoplayer2.extractor.mp4.Track) obj);
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
