/*
 * Static helpers held in one abstract holder with no fields: string concatenation and log
 * appending, Jetpack Compose conversions between dp, sp, pixels and packed size or offset values,
 * small hash-mixing steps, a DRM session swap and composer state helpers. The Density and
 * FontScaling arguments supply the scale factors, so conversion results follow the caller's
 * display and font settings. Each method either returns a value, updates an object it was given,
 * or throws.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.FontScalingKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.drm.DrmSession;

import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.firebase.perf.util.Timer;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public abstract class ComposeConversions {

    /**
     * Appends msg to the caller's builder and then logs the builder's whole text, so repeated
     * calls on one builder log ever-longer strings.
     */
    public static void appendAndLogAdManager(StringBuilder sb, String msg, GoogleAdManagerMediationAdapter logger) {
        sb.append(msg);
        logger.log(sb.toString());
    }

    public static void appendAndLogMediation(StringBuilder sb, String msg, GoogleMediationAdapter logger) {
        sb.append(msg);
        logger.log(sb.toString());
    }

    /**
     * The same reference on both sides, including both null, does nothing; otherwise a(null) runs
     * on the incoming session before b(null) runs on the outgoing one, and a null on either side
     * skips that side's call.
     */
    public static void replaceDrmSession(DrmSession previous, DrmSession next) {
        if (previous == next) {
            return;
        }
        if (next != null) {
            next.a(null);
        }
        if (previous != null) {
            previous.b(null);
        }
    }

    /**
     * throw null always raises a NullPointerException.
     */
    public static void throwNullWithFloat(Object obj, float f) {
        throw null;
    }

    /**
     * Computes (start - stop) * fraction + multiplier; for example, start 10, stop 4, fraction 0.5
     * and multiplier 1 give 6 * 0.5 + 1 = 4.
     */
    public static float lerpFloat(float start, float stop, float fraction, float multiplier) {
        return (start - stop) * fraction + multiplier;
    }

    /**
     * One step of a running hash: the raw float bits plus seed, times prime, wrapping on int
     * overflow. For example, 0f has bits 0, so seed 3 and prime 31 give 93, while -0f has
     * different bits and hashes differently.
     */
    public static int hashFloat(float value, int seed, int prime) {
        return (Float.floatToIntBits(value) + seed) * prime;
    }

    /**
     * The same step for a long, which HashUtils.hashOf first folds to an int.
     */
    public static int hashLong(long value, int seed, int prime) {
        return (HashUtils.hashOf(value) + seed) * prime;
    }

    /**
     * An infinite result of either sign becomes Integer.MAX_VALUE instead of being rounded; finite
     * results are rounded by AppUtils.roundFloatToInt.
     */
    public static int dpToIntPx(float dp, Density density) {
        float px = density.W0(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return AppUtils.roundFloatToInt(px);
    }

    /**
     * Only a value whose TextUnit.b type matches 4294967296L passes, the same check spToPx makes;
     * any other value throws IllegalStateException.
     */
    public static float textUnitToPx(long sp, Density density) {
        if (TextUnitType.a(TextUnit.b(sp), 4294967296L)) {
            return density.W0(density.E(sp));
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    /**
     * The DpSize.c sentinel maps straight to Size.c; any other value has both components converted
     * by density.W0 and repacked with SizeKt.a.
     */
    public static long dpSizeToSize(long size, Density density) {
        if (size != DpSize.c) {
            return SizeKt.a(density.W0(DpSize.b(size)), density.W0(DpSize.a(size)));
        }
        return Size.c;
    }

    /**
     * The reverse of dpSizeToSize: Size.c maps to DpSize.c, and otherwise both components go
     * through density.Q0.
     */
    public static long sizeToDpSize(long size, Density density) {
        if (size != Size.c) {
            return DpKt.b(density.Q0(Size.e(size)), density.Q0(Size.c(size)));
        }
        return DpSize.c;
    }

    /**
     * When the scale U0() is at least FontScaleConverterFactory.c and the FontScalingKt.a flag is
     * false, the factory's converter for that scale maps the value. A null converter, a smaller
     * scale or a set flag falls back to value times scale; for example, 14 at scale 1.5 gives 21.
     */
    public static float spToPx(Density density, long sp) {
        if (TextUnitType.a(TextUnit.b(sp), 4294967296L)) {
            if (density.U0() >= FontScaleConverterFactory.c && !((Boolean) FontScalingKt.a.getValue()).booleanValue()) {
                FontScaleConverter fontScaleConverter = FontScaleConverterFactory.a(density.U0());
                if (fontScaleConverter == null) {
                    return TextUnit.c(sp) * density.U0();
                }
                return fontScaleConverter.b(TextUnit.c(sp));
            }
            return TextUnit.c(sp) * density.U0();
        }
        throw new IllegalStateException("Only Sp can convert to Px".toString());
    }

    /**
     * Uses the same scale and flag test as spToPx: it takes converter.a(f), and otherwise f /
     * scale, so 21 at scale 1.5 gives 14. A scale of 0 divides to infinity or NaN.
     */
    public static long pxToSp(FontScaling fontScaling, float f) {
        if (fontScaling.U0() >= FontScaleConverterFactory.c && !((Boolean) FontScalingKt.a.getValue()).booleanValue()) {
            FontScaleConverter fontScaleConverter = FontScaleConverterFactory.a(fontScaling.U0());
            return TextUnitKt.d(4294967296L, fontScaleConverter != null ? fontScaleConverter.a(f) : f / fontScaling.U0());
        }
        return TextUnitKt.d(4294967296L, f / fontScaling.U0());
    }

    /**
     * Runs the drag block through draggableState.a at MutatePriority.Default and passes the
     * continuation along.
     */
    public static Object dragWithPriority(DraggableState draggableState, SuspendFunction2 suspendFunction2, Continuation2 continuation) {
        return draggableState.a(MutatePriority.Default, suspendFunction2, continuation);
    }

    /**
     * Packs i2 with IntOffset.c(j) + i through IntOffsetKt.a; the int sum wraps on overflow.
     */
    public static long offsetIntOffset(long j, int i, int i2) {
        return IntOffsetKt.a(i2, IntOffset.c(j) + i);
    }

    /**
     * The packed color is boxed in Color before the state is created, and composer.H() runs only
     * after the state exists.
     */
    public static MutableState rememberColorState(long color, Composer composer) {
        MutableState state = SnapshotStateKt.k(new Color(color), composer);
        composer.H();
        return state;
    }

    public static Object composeGroupValue(Composer composer, int group, int slot) {
        composer.s(group);
        composer.s(slot);
        return composer.t();
    }

    /**
     * Ints are appended in decimal and a null String as "null"; for example, "id", 3, ":", 7 gives
     * "id3:7".
     */
    public static String concatWithInts(String prefix, int code1, String delimiter, int code2) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(code1);
        sb.append(delimiter);
        sb.append(code2);
        return sb.toString();
    }

    /**
     * The fragment is appended through its toString, and a null fragment becomes "null".
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatObject(String prefix, Object obj) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(obj);
        return sb.toString();
    }

    public static String concatFourStrings(String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    public static String concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb.toString();
    }

    /**
     * This helper and the ones below change the caller's builder and return its full text, not
     * only the part they append.
     */
    public static String appendIntChar(StringBuilder sb, int code, char c) {
        sb.append(code);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongChar(StringBuilder sb, long code, char c) {
        sb.append(code);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * The wrapper locks each single call; iterating over its views still needs a synchronized
     * block on the returned map.
     */
    public static Map newSynchronizedMap() {
        Map map = new HashMap<>();
        return Collections.synchronizedMap(map);
    }

    /**
     * HashMap.put replaces any entry already stored under name.
     */
    public static void putNewTaskEntry(int id, String taskId, HashMap map, String name) {
        CodeEntry entry = new CodeEntry(id, taskId);
        map.put(name, entry);
    }

    public static void recordTimerResult(Timer timer, TraceMetrics traceMetrics, TraceMetrics fallbackTraceMetrics) {
        traceMetrics.setTime(timer.c());
        MetricsSender.send(traceMetrics);
    }

    /**
     * throw null raises a NullPointerException whatever errorMessage holds.
     */
    public static void throwNullObject(Object errorMessage) {
        throw null;
    }

}
