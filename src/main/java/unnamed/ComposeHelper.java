/*
 * Static helpers with no state of their own, each used on its own: composer call sequences for
 * Compose, small map and string builders, Android span and window setters, and a service iterator.
 * The Compose helpers make their calls on the composer in a fixed order and return a value
 * computed between those calls, so callers depend on that order. The class is abstract and
 * declares only static methods.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Window;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.layout.MeasurePolicy;


import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ComposeHelper {
    public static void noOpInit() {
    }

    public static void noOpHook() {
    }

    /**
     * Accepts only null; any non-null job makes it throw ClassCastException.
     */
    public static void requireNull(CoroutineJob j) {
        if (j != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Keys and values are shifted by one place: k1 gets a, k2 gets v1, k3 gets v2 and k4 gets v3,
     * so (7, map, "w", 8, "x", 9, "y", 10, "z") leaves w=7, x=8, y=9, z=10. Values are boxed to
     * Integer and a key already present is overwritten.
     */
    public static void putFourEntries(int a, HashMap map, String k1, int v1, String k2, int v2, String k3, int v3, String k4) {
        map.put(k1, a);
        map.put(k2, v1);
        map.put(k3, v2);
        map.put(k4, v3);
    }

    /**
     * Calls H twice, o once, then H twice, which is one extra H followed by the
     * finishComposerGroupsShort sequence.
     */
    public static void finishComposerGroups(Composer composer) {
        composer.H();
        composer.H();
        composer.o();
        composer.H();
        composer.H();
    }

    public static Modifier fillColumnWeight(Modifier modifier) {
        return ColumnScopeInstance.a.b(modifier, true);
    }

    /**
     * The packed long is wrapped in a Color value before it is handed to the composition local's
     * b.
     */
    public static ProvidedValue provideColor(long v, DynamicProvidableCompositionLocal local) {
        return local.b(new Color(v));
    }

    /**
     * The two s calls go to innerHost and bracket the BoxKt.c call, which is given outerHost
     * instead; the policy computed between them is returned as is. measureBoxImpl does the same
     * with ComposerImpl arguments.
     */
    public static MeasurePolicy measureBox(Composer innerHost, int boxGroup, BiasAlignment alignment, boolean throwOnFail, Composer outerHost, int pathGroup) {
        innerHost.s(boxGroup);
        MeasurePolicy result = BoxKt.c(alignment, throwOnFail, outerHost);
        innerHost.s(pathGroup);
        return result;
    }

    public static MeasurePolicy measureBoxImpl(ComposerImpl composer, int boxGroup, BiasAlignment alignment, boolean throwOnFail, ComposerImpl outerHost, int pathGroup) {
        composer.s(boxGroup);
        MeasurePolicy result = BoxKt.c(alignment, throwOnFail, outerHost);
        composer.s(pathGroup);
        return result;
    }

    /**
     * The lambda receives arg boxed as its third argument; its own result is not used, and the
     * caller gets the boxed returnValue.
     */
    public static Integer invokeLambdaForInt(int arg, ComposableLambdaImpl lambda, SkippableUpdater updater, Composer composer, int pathGroup, int returnValue) {
        lambda.invoke(updater, composer, Integer.valueOf(arg));
        composer.s(pathGroup);
        return Integer.valueOf(returnValue);
    }

    /**
     * Calls s with pathGroup and then with groupType, in that order, and returns what t yields
     * afterwards.
     */
    public static Object readGroupValue(ComposerImpl composer, int pathGroup, int groupType) {
        composer.s(pathGroup);
        composer.s(groupType);
        return composer.t();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Only the first count entries of args reach String.format, and a count above args.length pads
     * with nulls that print as "null". For example args {"a","b","c"}, count 2 and "%s-%s" give
     * "a-b". A negative count throws NegativeArraySizeException.
     */
    public static String formatChecked(Object[] args, int count, String template, String errorTag) {
        String result = String.format(template, Arrays.copyOf(args, count));
        AppDownloadManager.checkNotNullValue(result, errorTag);
        return result;
    }

    public static StringBuilder newStringBuilder(String a) {
        return new StringBuilder().append(a);
    }

    /**
     * a is only passed to the null check with errorTag; the builder returned is empty and does not
     * contain a.
     */
    public static StringBuilder checkedStringBuilder(String a, String errorTag) {
        AppDownloadManager.checkNotNullValue(a, errorTag);
        return new StringBuilder();
    }

    /**
     * block runs first with the boxed key, then the three flags go to S one at a time in parameter
     * order.
     */
    public static void invokeAndSetFlags(int key, qj1 block, ComposerImpl composer, boolean reuseLastGroup, boolean returnEarly, boolean disableMath) {
        block.invoke(composer, Integer.valueOf(key));
        composer.S(reuseLastGroup);
        composer.S(returnEarly);
        composer.S(disableMath);
    }

    public static void setStyleSpan(int style, SpannableStringBuilder ssb, int start, int end, int spanFlags) {
        ssb.setSpan(new StyleSpan(style), start, end, spanFlags);
    }

    /**
     * The int is used directly as the ARGB color of the ColorDrawable and is not looked up as a
     * resource.
     */
    public static void setWindowBackgroundColor(int colorId, Window win) {
        win.setBackgroundDrawable(new ColorDrawable(colorId));
    }

    /**
     * n receives key before x receives pathGroup and body.
     */
    public static void wrapInGroup(int key, Composer composer, int pathGroup, qj1 body) {
        composer.n(key);
        composer.x(pathGroup, body);
    }

    public static void invokeWithGroups(int key, ComposableLambdaImpl block, SkippableUpdater updater, Composer composer, int closeGroup, int returnGroup) {
        block.invoke(updater, composer, Integer.valueOf(key));
        composer.s(closeGroup);
        composer.s(returnGroup);
    }

    /**
     * Uses the same shifted pairing as putFourEntries: k1 maps to a, and each later key takes the
     * value listed before it.
     */
    public static void putFourMappings(int a, HashMap map, String k1, int v1, String k2, int v2, String k3, int v3, String k4) {
        map.put(k1, a);
        map.put(k2, v1);
        map.put(k3, v2);
        map.put(k4, v3);
    }

    /**
     * Runs block with arg, then the same H, o, H, H sequence as finishComposerGroupsShort.
     */
    public static void invokeAndFinish(qj1 block, Composer composer, Integer arg) {
        block.invoke(composer, arg);
        composer.H();
        composer.o();
        composer.H();
        composer.H();
    }

    public static void finishComposerGroupsShort(Composer composer) {
        composer.H();
        composer.o();
        composer.H();
        composer.H();
    }

    /**
     * Appends in argument order, with the int as decimal text: (sb, "id=", "x", 5, ";") adds
     * "id=x5;".
     */
    public static void appendAll(StringBuilder sb, String a, String b, int i, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(i);
        sb.append(c);
    }

    /**
     * Both Updater.b calls run before e is read from composer; the second call targets host, which
     * need not be the same composer.
     */
    public static boolean updateAndCheck(Composer composer, MeasurePolicy policy, qj1 blockA, Composer host, PersistentCompositionLocalMap map, qj1 blockB) {
        Updater.b(composer, policy, blockA);
        Updater.b(host, map, blockB);
        return composer.e();
    }

    /**
     * The two floats are boxed, so the array holds seven objects in parameter order.
     */
    public static Object[] packArguments(String a, float[] b, float[] c, TransferFunction dMin, TransferFunction dMax, float dStep, float count) {
        return new Object[] {
                a,
                b,
                c,
                dMin,
                dMax,
                Float.valueOf(dStep),
                Float.valueOf(count)
        };
    }

    public static void clipPath(Canvas canvas, Path path) {
        canvas.h(path, 1);
    }

    /**
     * Multiplies before dividing, so truncation happens once at the end: (10, 3, 4, 2) gives 30 /
     * 4 = 7, plus 2 = 9. A large product can overflow int before the division, and a denominator
     * of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int total, int numerator, int denominator, int offset) {
        return (total * numerator) / denominator + offset;
    }

    // Returns an iterator over the bundled exception handler implementations.
    public static Iterator loadServices() {
        // Any Throwable raised while building the one-element array, including one from the vd
        // constructor, is rethrown as ServiceConfigurationError with the same message and cause.
        try {
            ExceptionHandler[] arr = {
                    new vd()};
            List lst = Arrays.asList(arr);
            return lst.iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
