/*
 * One class implements many Media3 callback interfaces, and the type fixed at construction picks
 * the behaviour of the methods that switch on it. It can map a media period to an immutable list
 * of per-track-group values. It also decodes image bytes into a Bitmap rotated by their EXIF data,
 * loads the FLAC or MIDI extractor constructor by reflection, dispatches one of three analytics
 * listener calls and filters ID3 frames by id. Used as an ExtractorsFactory, it yields a single
 * new Mp3Extractor per call and returns itself from its configuration methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.RandomAccess;

public final class ExtractorFactoryImpl implements ListenerSet.Event, Function, Bundleable.Creator, CacheKeyFactory,
        ListenerSet.IterationFinishedEvent, Consumer, DrmSessionManager.DrmSessionReference,
        BitmapFactoryImageDecoder.BitmapDecoder, ChunkExtractor.Factory,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate {

    // Selects which of the implemented callbacks this instance serves.
    public final int type;

    public ExtractorFactoryImpl(int type) {

        this.type = type;
    }

    /**
     * The event time, load info and media data are discarded; only the type is kept.
     */
    public ExtractorFactoryImpl(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
    }

    /**
     * Type 0 wraps the period's track groups in a lazy transforming view whose mapper is a type-1
     * instance, then copies that view into an immutable list, so each element is the value the
     * mapper reads from one TrackGroup. The RandomAccess check picks the view that keeps indexed
     * access cheap. Any other type is that per-group mapping and returns the group's d field.
     */
    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 0:
                {
                    RegularImmutableList trackGroups = ((MediaPeriod) obj).getTrackGroups().c;
                    ExtractorFactoryImpl mapper = new ExtractorFactoryImpl(1);
                    return ImmutableList.copyOf(trackGroups instanceof RandomAccess
                            ? new TransformingRandomAccessList(mapper, trackGroups)
                            : new TransformingSequentialList(mapper, trackGroups));
                }
            default:
                {
                    TrackGroup trackGroup = (TrackGroup) obj;
                    TrackGroupArray empty = TrackGroupArray.f;
                    return trackGroup.d;
                }
        }
    }

    /**
     * Only the first length bytes of data are decoded. A null result from BitmapFactory becomes an
     * ImageDecoderException that reports both the array size and the requested length.
     */
    @Override
    public final Bitmap d(int length, byte[] data) throws ImageDecoderException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + data.length + ", input length = " + length + ")");
        }

        // The same byte range is read a second time for EXIF data, and an IOException there is
        // also wrapped as an ImageDecoderException.
        ExifInterface exifInterface;
        try (InputStream inputStream = new ByteArrayInputStream(data, 0, length)) {
            exifInterface = new ExifInterface(inputStream);
        } catch (IOException e) {
            throw new ImageDecoderException(e);
        }

        // A nonzero value from l() is passed to postRotate, which treats it as degrees, and a new
        // rotated bitmap is built from the full decoded bitmap. Zero returns the decoded bitmap
        // unchanged.
        int rotation = exifInterface.l();
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }

        return bitmap;
    }

    /**
     * A new array and extractor are built on every call, so callers never share an extractor
     * instance.
     */
    public final Extractor[] defaultExtractors() {
        return new Extractor[]{new Mp3Extractor()};
    }

    /**
     * Type 20 calls FlacLibrary.isAvailable by reflection and returns the FlacExtractor
     * constructor that takes one int only when the call returns TRUE, otherwise null. Any other
     * type returns the no-argument MidiExtractor constructor. A missing class or method surfaces
     * as one of the declared exceptions rather than as null.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (type) {
            case 20:
                {
                    int[] extractorOrder = DefaultExtractorsFactory.g;
                    return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                            .getMethod("isAvailable").invoke(null))
                            ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
                }
            default:
                {
                    int[] extractorOrder = DefaultExtractorsFactory.g;
                    return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
                }
        }
    }

    /**
     * Type 0 calls u0, type 1 calls a and every other type calls b0 on the listener.
     */
    @Override
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (type) {
            case 0:
                analyticsListener.u0();
                return;
            case 1:
                analyticsListener.a();
                return;
            default:
                analyticsListener.b0();
                return;
        }
    }

    /**
     * Configuration is ignored and this same factory is returned, so chained calls keep working.
     */
    @Override
    public final ExtractorsFactory a(SubtitleParser.Factory factory) {
        return this;
    }

    /**
     * Calls b on the event dispatcher whatever the type.
     */
    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).b();
    }

    @Override
    public final ExtractorsFactory b(boolean z) {
        return this;
    }

    /**
     * Only casts the listener and sends no event when an iteration finishes.
     */
    @Override
    public final void c(Object obj, FlagSet flagSet) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
    }

    /**
     * Both arguments are ignored, and each call returns a fresh array from defaultExtractors().
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return this.defaultExtractors();
    }

    // Accepts COMM and MLLT frames unless this is the reject-all predicate.
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        if ((type) == 26) {
            return false;
        }
        // Each id argument is compared with one character of the tag. For major version 2 the
        // fourth character is not checked, so there a frame matches on its first three characters
        // alone, e.g. C, O, M with any fourth value.
        return (id0 == "COMM".charAt(0) && id1 == "COMM".charAt(1) && id2 == "COMM".charAt(2) && (id3 == "COMM".charAt(3) || majorVersion == 2)) || (id0 == "MLLT".charAt(0) && id1 == "MLLT".charAt(1) && id2 == "MLLT".charAt(2) && (id3 == "MLLT".charAt(3) || majorVersion == 2));
    }
    
    /**
     * No session is held, so release does nothing.
     */
    @Override
    public final void release() {}

}
