/*
 * One class stands in for many unrelated callback interfaces: media extraction, cache keys,
 * serialization, key parsing, error-reporting scopes and task continuations. The int kind, fixed
 * at construction, picks the behavior inside methods that have per-kind variants, such as apply,
 * createExtractors, fromBundle, evaluate and createProgressiveMediaExtractor. Other methods ignore
 * it. Kind is the only field, so an instance behaves the same on every call, and the caller must
 * build it with the kind that matches the interface it is used through.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.android.volley.Response;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.ComponentRegistrar;

import io.intercom.android.sdk.store.Store;
import io.intercom.android.sdk.utilities.commons.TimeProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class MultiTypeDispatcher implements ListenerSet.Event, ExtractorsFactory,
        Id3Decoder.FramePredicate,
        Bundleable.Creator, ChunkExtractor.Factory, HlsExtractorFactory, CacheKeyFactory, CornerSizeTransformer,
        ProtoKeyParser, PayloadTransformer, NullableSupplier, ComponentRegistrarProvider, EventHandler, ByteSerializer, Continuation, SuccessContinuation,
        Response.Listener, Store.Selector, TimeProvider, io.sentry.e2, io.sentry.a1,
        io.sentry.util.a, io.sentry.util.d {

    /**
     * This value selects the per-kind behavior. Values with no matching case fall to each method's
     * default branch.
     */
    public final int kind;

    public MultiTypeDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Gives the io.sentry.android.core.f0 a new CountDownLatch that opens after one countDown, and
     * sets its b and c flags to false. Any other argument type throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        io.sentry.android.core.f0 cache = (io.sentry.android.core.f0)obj;
        Charset charset = io.sentry.w1.i;
        cache.d = new CountDownLatch(1);
        cache.b = false;
        cache.c = false;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 16 yields JSON text as UTF-8 bytes and kind 18 the encoder's byte output. Every
        // other kind serializes a protobuf message into an array of exactly the announced size.
        switch(kind) {
            case 16:
                Utf8Charsets message =(Utf8Charsets) obj;
                JsonFormat.INSTANCE.getClass();

                AnimatorHolder defaultPrinter = JsonSerializers.printer;
                StringWriter resultWriter = new StringWriter();
                try {
                    // An IOException is swallowed, so the result is whatever the printer wrote
                    // before failing, possibly an empty array.
                    defaultPrinter.write(resultWriter, message);
                } catch (IOException e) {
                }
                String result = resultWriter.toString();
                return result.getBytes(Charset.forName("UTF-8"));
            case 18:


                MessagingClientEvent proto =(MessagingClientEvent) obj;
                proto.getClass();
                InterstitialAd protoEncoder = ProtoSerializers.encoder;
                protoEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try
                {
                    // A failed encode is also swallowed, and the bytes written so far are returned
                    // instead of an exception.
                    protoEncoder.encode(byteArrayOutputStream, proto);
                }
                catch (IOException e)
                {
                    // noop
                }

                return byteArrayOutputStream.toByteArray();
            default:
                com.google.protobuf.c message1 =(ProtoMessage) obj;
                message1.getClass();
                try
                {
                    // The value from h sets the exact buffer length. After the call to i, any gap
                    // between the output's position and limit is reported as
                    // IllegalStateException. For example, size 10 with position 8 leaves a gap of
                    // 2 and throws.
                    int size = message1.h(null);
                    byte[] result1 = new byte[size];
                    ByteArrayCodedOutput output = new ByteArrayCodedOutput(result1, size);
                    message1.i(output);
                    if (output.limit - output.position != 0)
                    {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }

                    return result1;
                }
                catch (IOException e)
                {
                    // The IOException is wrapped in an unchecked exception because apply declares
                    // no checked exceptions.
                    throw new RuntimeException("Serializing " + ProtoMessage.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    @Override
    public CornerSize toCornerSize(CornerSize cornerSize) {
        int maskableConstant = MaskableFrameLayout.h;
        // A fixed corner size becomes a proportional one with the same number, so fixed 0.5
        // becomes proportion 0.5. Any other CornerSize passes through unchanged.
        if (cornerSize instanceof FixedCornerSize) {
            FixedCornerSize fixed = (FixedCornerSize) cornerSize;
            cornerSize = new ProportionalCornerSize(fixed.size);
        }
        return cornerSize;

    }

    @Override
    public Extractor[] createExtractors() {
        // Kinds 0 to 3 and 5 to 12 each map to one container format's extractor array. Kind 4 and
        // any unlisted kind take the default branch and get the WAV extractors.
        switch (kind) {
            case 0:
                return FlacExtractor.a();
            case 1:
                return FlvExtractor.a();
            case 2:
                return MatroskaExtractor.a();
            case 3:
                return Mp3Extractor.a();
            case 5:
                return FragmentedMp4Extractor.a();
            case 6:
                return Mp4Extractor.b();
            case 7:
                return OggExtractor.a();
            case 8:
                return Ac3Extractor.a();
            case 9:
                return Ac4Extractor.a();
            case 10:
                return AdtsExtractor.a();
            case 11:
                return PsExtractor.a();
            case 12:
                return TsExtractor.a();
            default:
                return WavExtractor.a();

        }
    }

    @Override
    public Navigator2 getPrimitive(ResultListener keyData) throws GeneralSecurityException {

        ProtoKeyFactory protoKeyData = (ProtoKeyFactory) keyData;
        // This check runs outside the try, so a wrong URL surfaces as IllegalArgumentException
        // rather than GeneralSecurityException.
        if (!protoKeyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw new IllegalArgumentException(
                    "Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        try {
            HmacKeyProto hmacKeyProto =
                    HmacKeyProto.parseFrom(protoKeyData.value, ExtensionRegistryLite.a());
            if (hmacKeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            PlaylistDao paramsBuilder = new PlaylistDao(7);
            // The key size is the byte length of the raw key value, so a 32-byte value gives
            // keySize 32. Tag size and hash come from the proto's params, and the variant comes
            // from the output prefix type.
            paramsBuilder.keySize = hmacKeyProto.getKeyValue().size();
            paramsBuilder.tagSize = hmacKeyProto.getParams().getTagSize();
            paramsBuilder.hashType = ByteStrings.toHashType(hmacKeyProto.getParams().getHash());
            paramsBuilder.variant = ByteStrings.toVariant(protoKeyData.outputPrefixType);
            HmacParams hmacParams = paramsBuilder.build();

            InterstitialAd hmacKeyBuilder = new InterstitialAd(null);
            hmacKeyBuilder.parameters = hmacParams;
            byte[] keyValue = hmacKeyProto.getKeyValue().h();
            hmacKeyBuilder.keyBytes = new MultiTypeHolder(
                    CryptographicArrayOperations.copyBytes(keyValue),
                    29);
            // The id requirement passes straight through from the serialized key data.
            hmacKeyBuilder.idRequirement = protoKeyData.idRequirement;

            return hmacKeyBuilder.build();

        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // Decoding errors and argument errors raised inside the try both become this one
            // exception, without the original attached.
            throw new GeneralSecurityException("Parsing HmacKey failed");
        }


    }

    @Override
    public void g(io.sentry.m0 scope) {
        io.sentry.d2 s = (io.sentry.d2) scope;
        s.a = null;
        s.d = null;
        s.e = null;
        s.f.clear();

        io.sentry.f4 l = s.g;
        // The collection is cleared before the loop, so every observer receives the same object
        // already empty.
        l.clear();
        // Every observer must be an io.sentry.cache.e. Any other type throws ClassCastException
        // mid-loop, after g is cleared but before h, i, j and q are.
        for (io.sentry.n0 observer : ((io.sentry.d2) scope).k.getScopeObservers()) {
            io.sentry.cache.e dsCache = (io.sentry.cache.e) observer;
            dsCache.getClass();
            dsCache.b(
                    new io.sentry.TargetArgumentRunnable(
                            7,
                            dsCache,
                            l));
        }
        s.h.clear();
        s.i.clear();
        s.j.clear();
        s.a();
        s.q.clear();
    }

    @Override
    public void onResponse(Object obj) {
        String response =(String) obj;
        // A null response, or one in which Preconditions2.contains finds no quoted "send" token,
        // is passed to logWithPrefix with the failure prefix. Otherwise nothing happens.
        if (response == null || !Preconditions2.contains(response, "\"send\"")) {
            Preconditions2.logWithPrefix(response, "ActionLog fail, response = ");
        }
    }

    @Override
    public Object then(Task task) {
        Object ret = TaskResults.defaultValue;
        // The task is never read, and every call returns the boxed Integer 403.
        return 403;
    }


    /**
     * The event time and metadata are not stored. Only s is kept as the kind, so this acts like
     * the one-argument constructor.
     */
    public MultiTypeDispatcher(AnalyticsListener.EventTime t, MediaMetadata m, int s) {
        this.kind = s;
    }

    @Override
    public Object c() {
        // Both branches create a new io.sentry.metrics.b, so each call returns a fresh instance
        // whatever the kind.
        switch (this.kind) {
            case 28: {
                return new io.sentry.metrics.b();
            }
            default: {
                return new io.sentry.metrics.b();
            }
        }
    }

    public Extractor[] createExtractors(Uri uri, Map map) {
        // Every kind, the default included, delegates to the same helper with this instance, the
        // URI and the map.
        switch (kind) {
            case 0:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 1:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 2:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 3:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 5:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 6:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 7:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 8:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 9:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 10:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 11:
                return ExtractorFactories.createExtractors(this, uri, map);
            case 12:
                return ExtractorFactories.createExtractors(this, uri, map);
            default:
                return ExtractorFactories.createExtractors(this, uri, map);

        }
    }

    public void invoke(Object obj) {
        // Kind 0 calls T on the listener and every other kind calls v. The argument must be an
        // AnalyticsListener.
        switch (kind) {
            case 0:
                ((AnalyticsListener) obj).T();
                break;
            default:
                ((AnalyticsListener) obj).v();
                break;
        }
    }

    @Override
    public Task then(Object obj) {
        // The argument must be a TrackSlot or the cast throws. Otherwise it goes unused, and the
        // result is an already completed task holding null.
        TrackSlot jsObj = (TrackSlot) obj;
        return Tasks.forResult(null);
    }

    @Override
    public List collectComponents(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list without filtering it.
        return componentRegistrar.getComponents();
    }

    @Override
    public String buildCacheKey(DataSpec arg) {
        return CacheKeys.buildCacheKey(arg);
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri arg, Format arg2, List list, TimestampAdjuster arg3, Map map, ExtractorInput arg4, PlayerId arg5) {
        // Ignores kind and always uses the MediaParser-based HLS chunk extractor.
        return MediaParserHlsMediaChunkExtractor.a(arg, arg2, list, arg3,  map, arg4, arg5);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean complexName, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Kind 17 selects the bundled extractor, and every other kind uses the MediaParser-based
        // one.
        switch (kind) {
            case 17:
                return BundledChunkExtractor.a(i, format, complexName, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(i, format, complexName, list, trackOutput, playerId);
        }
    }

    @Override
    public long currentTimeMillis() {
        // This is wall-clock time, so values can jump if the device clock is changed.
        return System.currentTimeMillis();
    }


    @Override
    public Object getNullValue() {
        return null;
    }

    /**
     * Events are accepted and dropped.
     */
    @Override
    public void handleEvent(ProtoEvent protoEvent) {
    }

    @Override
    public boolean evaluate(int id, int length, int start, int end, int value) {
        // Kind 4 uses Mp3Extractor's predicate and every other kind uses Id3Decoder's. All five
        // ints are forwarded in order.
        switch (kind) {
            case 4:
                return Mp3Extractor.b(id, length, start, end, value);
            default:
                return Id3Decoder.a(id, length, start, end, value);
        }
    }


    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 15, 16, 20, 21 and 23 each restore their own media type from the bundle. Any other
        // kind restores a VideoSize.
        switch (kind) {
            case 15:
                return AdPlaybackState.a(bundle);
            case 16:
                return AdPlaybackState.AdGroup.a(bundle);
            case 20:
                return Cue.a(bundle);
            case 21:
                return CueGroup.a(bundle);
            case 23:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);

        }
    }

    @Override
    public Object transform(Object obj) {
        // The argument must be an Intercom SDK State, and the result is its programmatic carousel
        // state.
        io.intercom.android.sdk.state.State state =(io.intercom.android.sdk.state.State) obj;
        return state.programmaticCarouselState();
    }
}
