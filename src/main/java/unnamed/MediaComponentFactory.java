/*
 * Stateless adapter: one class implements many single-method callback interfaces, and each method
 * forwards to a single library call. Track-selection invalidation calls DownloadHelper.d. Mapping
 * a Clock builds a DefaultAnalyticsCollector. DRM acquisition tries FrameworkMediaDrm and falls
 * back to DummyExoMediaDrm. Decoder queries go to MediaCodecUtil. Text is wrapped in a
 * TransformedText, and several AppLovin interfaces are forwarded to their static helpers. With no
 * fields and empty constructors, every instance behaves the same.
 */
package unnamed;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaComponentFactory implements TrackSelector.InvalidationListener, Mapper3, ValueConsumer, ExoMediaDrm.Provider, MediaCodecSelector, VisualTransformation, com.applovin.impl.r4, com.applovin.impl.xa.a, com.applovin.impl.o2.a, com.applovin.impl.o8, com.applovin.impl.we.a {
    public MediaComponentFactory() {
    }

    /**
     * The FactoryMarker argument is ignored; this instance is the same as one built by the
     * no-argument constructor.
     */
    public MediaComponentFactory(FactoryMarker factoryMarker) {
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    @Override
    public Object apply(Object object) {
        // The argument must be a Clock; any other type throws ClassCastException.
        return new DefaultAnalyticsCollector((Clock) object);
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uUID) {
        // The inner catches turn UnsupportedSchemeException and any other Exception from the
        // constructor into UnsupportedDrmException. The outer catch turns that into a logged
        // fallback, so any Exception yields a DummyExoMediaDrm instead of a failure. Errors still
        // propagate.
        try {
            try {
                return new FrameworkMediaDrm(uUID);
            }
            catch (UnsupportedSchemeException unsupportedSchemeException) {
                throw new UnsupportedDrmException(unsupportedSchemeException);
            }
            catch (Exception exception) {
                throw new UnsupportedDrmException(exception);
            }
        }
        catch (UnsupportedDrmException unsupportedDrmException) {
            // Fall back to a no-op DRM when the framework one cannot be created
            Log.c("Failed to instantiate a FrameworkMediaDrm for uuid: " + uUID + ".");
            return new DummyExoMediaDrm();
        }
    }

    @Override
    public List getDecoderInfos(String string, boolean bl, boolean bl2) throws MediaCodecUtil.DecoderQueryException {
        // Forwards the MIME type string and both flags unchanged; a DecoderQueryException passes
        // through to the caller.
        return MediaCodecUtil.e(string, bl, bl2);
    }

    @Override
    public TransformedText a(AnnotatedString annotatedString) {
        // The text is passed through as-is, paired with OffsetMapping.Companion.a.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override
    public Object map(Object object) {
        return com.applovin.impl.ye.c((Long)object);
    }

    /**
     * The argument must be a com.applovin.impl.a7.a; its a() method is called.
     */
    @Override
    public void accept(Object object) {
        ((com.applovin.impl.a7.a)object).a();
    }

    @Override
    public boolean a(int n, int n2, int n3, int n4, int n5) {
        return com.applovin.impl.xa.c(n, n2, n3, n4, n5);
    }

    @Override
    public com.applovin.impl.k8[] a(Uri uri, Map map) {
        // Passes itself as the first argument, together with the Uri and the map.
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }

    @Override
    public com.applovin.impl.k8[] a() {
        return com.applovin.impl.yc.i();
    }

    @Override
    public com.applovin.impl.o2 a(Bundle bundle) {
        return com.applovin.impl.xq.b(bundle);
    }
}
