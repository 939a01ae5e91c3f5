/*
 * Serves many unrelated zero-argument tasks from one class, chosen by id, each casting the shared
 * state to the type it needs. Id 1 is the main work: it decodes a bitmap from an image source in
 * two passes, first reading bounds and EXIF orientation, then decoding with a chosen config,
 * sample size and density scaling, and finally flipping or rotating the pixels upright. The other
 * ids build small helpers from the state, run or invalidate it, or return it unchanged. All
 * throwables, checked ones included, leave invoke unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.bugsnag.android.RootDetector;

import java.io.InputStream;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.worker.MbIdCookieWorker;

import okio.BufferedSource;
import okio.Okio;

public final class SwitchedSupplier extends LambdaBase implements ThunkSupplier
{   
    /**
     * Selects the branch in invoke; the state must match what that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int id;
    public final Object state;

    public SwitchedSupplier(Object state, int id)
    {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.id = id;
        this.state = state;
    }

    @Override
    public Object invoke()
    {
        // The try lets branches throw checked exceptions, such as the captured read errors, which
        // are rethrown unchecked below.
        try {
            Unit unit = Unit.INSTANCE;
            // Starts as the state itself, so id 9 returns the state unchanged while id 10 replaces
            // it.
            Object result = this.state;
            switch(this.id)
            {
                case 0:
                    // Id 0 forwards to the holder's lazy value, computing it on first access.
                    return (LoadedValue) ((LazyValueHolder) state).lazyValue.getValue();
                case 1:
                {
                    BitmapDecoder decoder = (BitmapDecoder) state;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    CoroutineScopeHolder imageSource = decoder.source;
                    BufferedSource rawSource = imageSource.getSource();
                    // Read errors are recorded in the wrapper's exception field; each pass below
                    // checks and rethrows it, so an I/O failure is not mistaken for undecodable
                    // data.
                    ErrorCapturingSource source1 = new ErrorCapturingSource(rawSource);
                    BufferedSource buffer = Okio.buffer(source1);

                    // First pass only reads the image bounds and mime type
                    options.inJustDecodeBounds = true;
                    // peek reads ahead without consuming the buffer, so the EXIF pass and the
                    // final decode still start at the first byte.
                    BitmapFactory.decodeStream(buffer.peek().inputStream(), null, options);
                    Exception b = source1.exception;
                    if (b != null) {
                        throw b;
                    }
                    // Cleared so the final decode returns pixels instead of bounds only.
                    options.inJustDecodeBounds = false;
                    Paint paint = DecodePaints.paint;
                    String outMimeType = options.outMimeType;
                    Set mimeTypes = ExifMimeTypes.supported;
                    boolean useExif;
                    // RESPECT_PERFORMANCE reads EXIF only when the bounds pass found a mime type
                    // in the supported set; IGNORE never reads it; RESPECT_ALL always does.
                    switch (decoder.exifPolicy) {
                        case RESPECT_PERFORMANCE:
                            useExif = outMimeType != null && ExifMimeTypes.supported.contains(outMimeType);
                            break;
                        case IGNORE:
                            useExif = false;
                            break;
                        case RESPECT_ALL:
                            useExif = true;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    ToggleState exifData;
                    if (useExif) {
                        boolean t = ExifInterface.t;
                        InputStream stream = buffer.peek().inputStream();
                        ExifStreamWrapper wrapped = new ExifStreamWrapper(stream);
                        ExifInterface exif = new ExifInterface(wrapped);
                        int orientation = exif.c(1, "Orientation");
                        // Under the EXIF standard, orientations 2, 4, 5 and 7 are the mirrored
                        // ones, so they set the flip flag.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rotation = exif.l();
                        // Holds the flip flag and the rotation value; the rotation is later
                        // compared to 90 and 270 and applied as degrees.
                        exifData = new ToggleState(flipped, rotation);
                    }
                    else {
                        exifData = ToggleState.DEFAULT;
                    }
                    // Catches read errors raised while the EXIF data was peeked.
                    Exception b2 = source1.exception;
                    if (b2 != null) {
                        throw b2;
                    }
                    options.inMutable = false;
                    int sdk = Build.VERSION.SDK_INT;
                    RequestOptions2 b3 = decoder.requestOptions;
                    // Color space choice exists only from API 26, so older devices keep the
                    // decoder default.
                    if (sdk >= 26) {
                        ColorSpace colorSpace = b3.colorSpace;
                        if (colorSpace != null) {
                            BitmapOptionsHelper.setColorSpace(options, colorSpace);
                        }
                    }
                    options.inPremultiplied = b3.premultipliedAlpha;
                    Bitmap.Config selectedConfig = b3.config;
                    int count = exifData.count;
                    boolean enabled = exifData.enabled;
                    // A flip or rotation is drawn through a Canvas later, so a null config or one
                    // that ProtoEncoder.isHardware accepts is replaced by ARGB_8888.
                    if ((enabled || count > 0) && (selectedConfig == null || ProtoEncoder.isHardware(selectedConfig))) {
                        selectedConfig = Bitmap.Config.ARGB_8888;
                    }
                    // JPEG data has no alpha, so RGB_565 can stand in for ARGB_8888 and halves
                    // memory, from 4 bytes per pixel to 2.
                    if (b3.allowRgb565 && selectedConfig == Bitmap.Config.ARGB_8888 && Objects.equals(options.outMimeType, "image/jpeg")) {
                        selectedConfig = Bitmap.Config.RGB_565;
                    }
                    // Keeps RGBA_F16 when the bounds pass reported it and no hardware config was
                    // chosen, so wide-range images keep their precision.
                    options.inPreferredConfig = ((sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && selectedConfig != Bitmap.Config.HARDWARE) ? Bitmap.Config.RGBA_F16 : selectedConfig);
                    AbstractFetcher metadata = imageSource.getMetadata();
                    boolean isResource = metadata instanceof ResourceSourceMetadata;
                    Context context = b3.context;
                    TargetSize size = b3.scale;
                    // Resource images with no target size let BitmapFactory scale from the
                    // resource's density to the display density, with no subsampling.
                    if (isResource && GeneralUtils.isNoneSerializer(size)) {
                        options.inSampleSize = 1;
                        options.inScaled = true;
                        options.inDensity = ((ResourceSourceMetadata) metadata).density;
                        options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                    }
                    else {
                        // The dimension checks here and below are there because a bounds pass that
                        // found no size leaves width or height at zero or less; such images decode
                        // at full size, unscaled.
                        int outWidth = options.outWidth;
                        if (outWidth > 0) {
                            int outHeight = options.outHeight;
                            if (outHeight > 0) {
                                // Swap the source dimensions when the image is rotated by a quarter turn
                                int srcWidth = (count == 90 || count == 270) ? outHeight : outWidth;
                                // For example, a 4000x3000 image with rotation 90 is sized as
                                // 3000x4000, matching how it will be shown.
                                int srcHeight = (count == 90 || count == 270) ? outWidth : outHeight;
                                Precision precision = b3.precision;
                                int dstWidth;
                                if (GeneralUtils.isNoneSerializer(size)) {
                                    dstWidth = srcWidth;
                                }
                                else {
                                    dstWidth = ImageUtils.toPx(size.width, precision);
                                }
                                int dstHeight;
                                if (GeneralUtils.isNoneSerializer(size)) {
                                    dstHeight = srcHeight;
                                }
                                else {
                                    dstHeight = ImageUtils.toPx(size.height, precision);
                                }
                                // Sample sizes must be powers of two, so each axis ratio is
                                // rounded down to one: for 4000x3000 into 1000x1000, 4 stays 4 and
                                // 3 becomes 2.
                                int highestOneBit = Integer.highestOneBit(srcWidth / dstWidth);
                                int highestOneBit2 = Integer.highestOneBit(srcHeight / dstHeight);
                                int[] switchMap = PrecisionMappings.$SwitchMap$unnamed$Precision;
                                int sampleSize;
                                // Case 1 takes the smaller factor (2 in the example) so both sides
                                // stay at least the target; case 2 takes the larger (4) so the
                                // image fits inside it.
                                switch (switchMap[precision.ordinal()]) {
                                    case 1:
                                        sampleSize = Math.min(highestOneBit, highestOneBit2);
                                        break;
                                    case 2:
                                        sampleSize = Math.max(highestOneBit, highestOneBit2);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // When the target is larger than the source, the integer ratio is
                                // 0 and highestOneBit(0) is 0, so the size is raised to 1.
                                if (sampleSize < 1) {
                                    sampleSize = 1;
                                }
                                options.inSampleSize = sampleSize;
                                double sample = sampleSize;
                                // Scales left after sampling: with sample 2 the example gives
                                // 1000/2000 = 0.5 and 1000/1500 ≈ 0.667; with sample 4 it gives
                                // 1.0 and ≈ 1.333.
                                double widthScale = dstWidth / (srcWidth / sample);
                                double heightScale = dstHeight / (srcHeight / sample);
                                double scale;
                                // Case 1 takes the larger scale (0.667, filling the target); case
                                // 2 takes the smaller (1.0, fitting inside it).
                                switch (switchMap[precision.ordinal()]) {
                                    case 1:
                                        scale = Math.max(widthScale, heightScale);
                                        break;
                                    case 2:
                                        scale = Math.min(widthScale, heightScale);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // With inexact sizes allowed, the image is never scaled up past
                                // its sampled size.
                                if (b3.allowInexactSize && scale > 1.0) {
                                    scale = 1.0;
                                }
                                // inScaled is assigned here and tested at once; BitmapFactory
                                // scales by inTargetDensity / inDensity, and using
                                // Integer.MAX_VALUE on one side keeps that ratio precise in
                                // integers.
                                if (options.inScaled = (scale != 1.0)) {
                                    if (scale > 1.0) {
                                        // Upscaling puts the maximum in the target: a scale of 2
                                        // gives inDensity ≈ MAX_VALUE / 2.
                                        options.inDensity = AppUtils.roundDoubleToInt(Integer.MAX_VALUE / scale);
                                        options.inTargetDensity = Integer.MAX_VALUE;
                                    }
                                    else {
                                        // Downscaling puts the maximum in the source: a scale of
                                        // 0.5 gives inTargetDensity ≈ 1073741824.
                                        options.inDensity = Integer.MAX_VALUE;
                                        options.inTargetDensity = AppUtils.roundDoubleToInt(Integer.MAX_VALUE * scale);
                                    }
                                }
                            }
                            else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        else {
                            options.inSampleSize = 1;
                            options.inScaled = false;
                        }
                    }
                    Bitmap bitmap;
                    // The buffer is closed on both paths; on failure the original throwable is
                    // handed to closeFinally and then rethrown.
                    try {
                        bitmap = BitmapFactory.decodeStream(buffer.inputStream(), null, options);
                    }
                    catch (Throwable e) {
                        Navigator2.closeFinally(buffer, e);
                        throw e;
                    }
                    Navigator2.closeFinally(buffer, null);
                    Exception b4 = source1.exception;
                    if (b4 != null) {
                        throw b4;
                    }
                    // BitmapFactory signals undecodable data by returning null rather than
                    // throwing.
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString());
                    }
                    // Matching the display density keeps the drawable from being scaled again when
                    // it is drawn.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    if (enabled || count > 0) {
                        Matrix matrix = new Matrix();
                        // The flip and rotation both pivot on the bitmap's center, so the
                        // transformed image stays centered.
                        float centerX = bitmap.getWidth() / 2.0f;
                        float centerY = bitmap.getHeight() / 2.0f;
                        if (enabled) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                        }
                        if (count > 0) {
                            matrix.postRotate(count, centerX, centerY);
                        }
                        // Mapping the original bounds shows where the pixels landed: a 100x50
                        // bitmap rotated 90 about (50, 25) spans x 25..75 and y -25..75, so the
                        // translate shifts it by (-25, 25) to start at the origin.
                        RectF rect = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                        matrix.mapRect(rect);
                        float left = rect.left;
                        if (left != 0.0f || rect.top != 0.0f) {
                            matrix.postTranslate(-left, -rect.top);
                        }
                        Bitmap transformed;
                        // A quarter turn swaps width and height of the output bitmap; other
                        // rotations keep them.
                        if (count == 90 || count == 270) {
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            Bitmap.Config config = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(height, width, (config == null) ? Bitmap.Config.ARGB_8888 : config);
                        }
                        else {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap.Config config = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(width, height, (config == null) ? Bitmap.Config.ARGB_8888 : config);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, matrix, DecodePaints.paint);
                        // The source bitmap is recycled once drawn, and only the transformed one
                        // is kept.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // Reports whether the result is smaller or larger than the source, through
                    // subsampling or density scaling.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodedImage(drawable, sampled);
                }
                case 2:
                {
                    Object f = RootDetector.f;
                    // Builds a root detector from the build info and logger carried in the params.
                    RootDetectorParams params = (RootDetectorParams) state;
                    Logger4 logger = (Logger4) params.logger;
                    BuildInfo buildInfo = (BuildInfo) params.buildInfo;
                    return new RootDetector(buildInfo, logger);
                }

                case 3:
                {
                    return new TargetWrapper((WrappedTarget) state);
                }

                case 4:
                {
                    return new DrawableCallbackAdapter((JRootBarVR) state);
                }

                case 5:
                    // Id 5 reaches this inner switch only with id 5, so the state is run as a
                    // Runnable.
                    switch (this.id)
                    {
                        case 5:
                            ((Runnable) state).run();
                            break;
                        default:
                            ((View) state).invalidate();
                            break;
                    }
                    return unit;

                case 6:
                    // Id 6 falls to the default here, so the state is treated as a View and
                    // invalidated to request a redraw.
                    switch (this.id)
                    {
                        case 5:
                            ((Runnable) state).run();
                            break;
                        default:
                            ((View) state).invalidate();
                            break;
                    }
                    return unit;

                case 7:
                {
                    Object companion = LayoutInflaterImpl.Companion;
                    ContextWrapper wrapper = (InflaterContextWrapper) state;
                    // The inflater comes from the wrapper's base context, while the wrapper itself
                    // is passed on to LayoutInflaterImpl.
                    LayoutInflater inflater = LayoutInflater.from(wrapper.getBaseContext());
                    return new LayoutInflaterImpl(inflater, wrapper, false);
                }
                case 8:
                {
                    return Navigator2.asList((Object[]) state);
                }
                // Id 9 does no work, so the method returns the state as it was given.
                case 9:
                    break;
                case 10:
                {
                    OpenPolymorphicKind kind = OpenPolymorphicKind.INSTANCE;
                    SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                    PolymorphicBaseSerializer serializer = (PolymorphicBaseSerializer) state;
                    // Builds an open polymorphic descriptor with no type parameters, filled by
                    // builder code 11 with the serializer as its state.
                    BuiltDescriptor entity = BinaryDigits.buildDescriptor(
                        "kotlinx.serialization.Polymorphic", kind, typeParameters,
                        new BuilderLambda(serializer, 11));
                    // The descriptor is wrapped together with the serializer's callback and
                    // returned through result.
                    result = new ContextDescriptor(entity, serializer.callback);
                    break;
                }
                case 11:
                {
                    BuiltDescriptor descriptor = (BuiltDescriptor) state;
                    // Hashes the descriptor together with its type parameters.
                    return ImageLoader2.hashCodeOf(descriptor, descriptor.typeParameters);
                }
                // Any id above 11, or a negative one, builds a preferences holder from the
                // application context and the worker's logger.
                default:
                {
                    MyApplication appContext = MyApplication.appContext;
                    DebugLogger logger = ((MbIdCookieWorker) state).logger;
                    return new PreferencesHolder(appContext, logger);
                }
            }
            return result;
        }
        catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged, with its
        // type and stack trace kept.
        throw (T) thrown;
    }
}
