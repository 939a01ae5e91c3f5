/*
 * Stateless static helpers in several loose groups. They cover view background and text color
 * setters, string concatenation shortcuts, four Compose intrinsic-size helpers for a multi-content
 * measure policy, a status bar color setter, subtitle parsing, and small factories for survey
 * colors and reflected properties. The intrinsic helpers share one pattern. They wrap every
 * measurable of every slot in a DefaultIntrinsicMeasurable tagged Min or Max and Width or Height.
 * They then pass the wrapped slots, plus constraints built from the one given dimension, to the
 * policy's c and return the width or height of its result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MultiContentMeasurePolicy;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Velocity;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.util.Log;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.recyclerview.widget.RecyclerView;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.SurveyViewModelKt;
import io.intercom.android.sdk.survey.model.SurveyCustomization;

import java.util.ArrayList;
import java.util.List;

public abstract class UiAndTextHelpers {

    public static void setBackgroundColorFromResource(Context ctx, int colorResId, View view) {
        // Resources.getColor(int) resolves the color without a theme, and an unknown id throws
        // Resources.NotFoundException.
        view.setBackgroundColor(ctx.getResources().getColor(colorResId));
    }

    public static void logStringWithInt(String prefix, int value) {
        Log.g(new StringBuilder(prefix).append(value).toString());
    }

    public static void appendStringLongString(StringBuilder sb, String prefix, long value, String suffix) {
        // The caller's builder receives the prefix, the value as decimal digits, then the suffix;
        // nothing is returned, so read the builder afterward.
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void setBackgroundDrawableFromResource(Context ctx, int drawableResId, View view) {
        // Resources.getDrawable(int) loads the drawable without a theme, and an unknown id throws
        // Resources.NotFoundException.
        view.setBackground(ctx.getResources().getDrawable(drawableResId));
    }

    public static Object scrollWithPriority(ScrollableState state, SuspendFunction2 scrollBody,
                                             Continuation2 completion) {
        // Always uses MutatePriority.Default and returns the result of the state's e unchanged.
        return state.e(MutatePriority.Default, scrollBody, completion);
    }

    // Sets the status bar color; with dark content on a non-light appearance the color is
    // first passed through the default transform.
    public static void applyStatusBarColor(SystemBarsController target, long color, boolean darkContent) {
        GenericLambda transformColor = SystemBarsDefaults.defaultTransform;
        // Any SystemBarsController other than WindowSystemBarsController throws ClassCastException
        // at this cast.
        WindowSystemBarsController controller = (WindowSystemBarsController) target;
        Preconditions2.checkParameterNotNull(transformColor, "transformColorForLightContent");
        WindowInsetsControllerCompat windowInsetsControllerCompat = controller.insetsController;
        // The insets controller and the window are each optional and are checked separately; with
        // no window, no color is set at all.
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.e(darkContent);
        }
        Window window = controller.window;
        if (window != null) {
            if (darkContent) {
                boolean lightAppearance = false;
                if (windowInsetsControllerCompat != null) {
                    lightAppearance = windowInsetsControllerCompat.c();
                }
                // Without an insets controller lightAppearance stays false, so dark content then
                // always goes through the transform.
                if (!lightAppearance) {
                    // The color is boxed for the transform, and only the a field of the
                    // transform's result is kept as the new color.
                    color = ((Color) transformColor.invoke(new Color(color))).a;
                }
            }
            window.setStatusBarColor(ColorKt.h(color));
        }
    }

    public static int maxIntrinsicHeight(MultiContentMeasurePolicy policy,
                                          NodeCoordinator coordinator, ArrayList measurablesPerSlot,
                                          int fixedWidth) {
        // The outer list keeps the slot order and each inner list keeps its element count. For
        // slots of 3 and 0 measurables the policy gets wrapped lists of 3 and 0 entries, and an
        // empty input gives it an empty list.
        ArrayList liftedSlots = new ArrayList(measurablesPerSlot.size());
        for (int i = 0; i < measurablesPerSlot.size(); i++) {
            List slotMeasurables = (List) measurablesPerSlot.get(i);
            ArrayList lifted = new ArrayList(slotMeasurables.size());
            for (int j = 0; j < slotMeasurables.size(); j++) {
                IntrinsicMeasurable raw = (IntrinsicMeasurable) slotMeasurables.get(j);
                lifted.add(new DefaultIntrinsicMeasurable(raw,
                        IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }
            liftedSlots.add(lifted);
        }
        // minIntrinsicHeight builds its constraints from the same arguments, so the two height
        // helpers differ only in Min versus Max.
        long _constraints = ConstraintsKt.b(fixedWidth, 0, 13);
        return policy.c(
                new IntrinsicsMeasureScope(coordinator, coordinator.k.w),
                liftedSlots, _constraints).getHeight();
    }

    public static int maxIntrinsicWidth(MultiContentMeasurePolicy policy,
                                         NodeCoordinator coordinator, ArrayList measurablesPerSlot,
                                         int fixedHeight) {
        ArrayList liftedSlots = new ArrayList(measurablesPerSlot.size());
        for (int i = 0; i < measurablesPerSlot.size(); i++) {
            List slotMeasurables = (List) measurablesPerSlot.get(i);
            ArrayList lifted = new ArrayList(slotMeasurables.size());
            for (int j = 0; j < slotMeasurables.size(); j++) {
                IntrinsicMeasurable raw = (IntrinsicMeasurable) slotMeasurables.get(j);
                lifted.add(new DefaultIntrinsicMeasurable(raw,
                        IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }
            liftedSlots.add(lifted);
        }
        // Both width helpers pass 0, fixedHeight and 7 here, so they differ only in the Min or Max
        // tag.
        long _constraints = ConstraintsKt.b(0, fixedHeight, 7);
        return policy.c(
                new IntrinsicsMeasureScope(coordinator, coordinator.k.w),
                liftedSlots, _constraints).getWidth();
    }

    public static int minIntrinsicHeight(MultiContentMeasurePolicy policy,
                                          NodeCoordinator coordinator, ArrayList measurablesPerSlot,
                                          int fixedWidth) {
        ArrayList liftedSlots = new ArrayList(measurablesPerSlot.size());
        for (int i = 0; i < measurablesPerSlot.size(); i++) {
            List slotMeasurables = (List) measurablesPerSlot.get(i);
            ArrayList lifted = new ArrayList(slotMeasurables.size());
            for (int j = 0; j < slotMeasurables.size(); j++) {
                IntrinsicMeasurable raw = (IntrinsicMeasurable) slotMeasurables.get(j);
                // Min instead of Max is the only change from maxIntrinsicHeight.
                lifted.add(new DefaultIntrinsicMeasurable(raw,
                        IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }
            liftedSlots.add(lifted);
        }
        long _constraints = ConstraintsKt.b(fixedWidth, 0, 13);
        return policy.c(
                new IntrinsicsMeasureScope(coordinator, coordinator.k.w),
                liftedSlots, _constraints).getHeight();
    }

    public static int minIntrinsicWidth(MultiContentMeasurePolicy policy,
                                         NodeCoordinator coordinator, ArrayList measurablesPerSlot,
                                         int fixedHeight) {
        ArrayList liftedSlots = new ArrayList(measurablesPerSlot.size());
        for (int i = 0; i < measurablesPerSlot.size(); i++) {
            List slotMeasurables = (List) measurablesPerSlot.get(i);
            ArrayList lifted = new ArrayList(slotMeasurables.size());
            for (int j = 0; j < slotMeasurables.size(); j++) {
                IntrinsicMeasurable raw = (IntrinsicMeasurable) slotMeasurables.get(j);
                lifted.add(new DefaultIntrinsicMeasurable(raw,
                        IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }
            liftedSlots.add(lifted);
        }
        long _constraints = ConstraintsKt.b(0, fixedHeight, 7);
        return policy.c(
                new IntrinsicsMeasureScope(coordinator, coordinator.k.w),
                liftedSlots, _constraints).getWidth();
    }

    public static Velocity zeroVelocity() {
        // Each call boxes Velocity.b in a new Velocity object.
        return new Velocity(Velocity.b);
    }

    public static Velocity defaultVelocity() {
        return new Velocity(Velocity.b);
    }

    // Parses the samples and collects every emitted cue into a subtitle.
    public static CuesWithTimingSubtitle parseSubtitles(SubtitleParser parser,
                                                         byte[] samples,
                                                         int length) {
        IndexedListView cuesBefore = ReadOnlyList.EMPTY;
        // build runs only after the call to parser.a returns, so the subtitle holds just the cues
        // handed to the builder by then.
        ChainedQuery builder = new ChainedQuery();
        parser.a(
                samples, 0, length, SubtitleParser.OutputOptions.c,
                new androidx.core.view.inputmethod.a(
                        builder, 9));
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static ReflectedProperty createPermission(Class type, String fieldName,
                                        String modifierString, int modifiers,
                                        ReflectionRenderer renderer) {
        ReflectedProperty permission = new ReflectedProperty(type, fieldName, modifierString, modifiers);
        // getClass here only dereferences renderer, so a null renderer throws NullPointerException
        // after the property has been built.
        renderer.getClass();
        return permission;
    }

    public static SurveyUiColors createSurveyUiColors(String primaryColor,
                                                       String secondaryColor,
                                                       int cornerRadius,
                                                       ConstructorMarker extra) {
        // Builds a SurveyCustomization from the four arguments in order and returns what
        // toSurveyUiColors makes of it.
        return SurveyViewModelKt.toSurveyUiColors(
                new SurveyCustomization(primaryColor, secondaryColor, cornerRadius, extra));
    }

    public static String appendExceptionLabel(RecyclerView recycler, StringBuilder sb) {
        // The label goes onto the caller's builder, which is changed in place, and the whole
        // accumulated text is returned, not just the label.
        String exceptionLabel = recycler.exceptionLabel();
        sb.append(exceptionLabel);
        return sb.toString();
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        // Example: "w=", 5 and "px" give "w=5px".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.append(suffix).toString();
    }

    public static String concatMixedValues(String prefix, int value, String middle,
                                            int bitsPerPixel, String suffix) {
        // Numbers go in as decimal digits with no separators: "a", 3, "x", 8, "b" give "a3x8b".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(middle);
        sb.append(bitsPerPixel);
        return sb.append(suffix).toString();
    }

    public static String appendUri(String prefix, Uri suffix) {
        // A null Uri appends the four letters null, as StringBuilder.append(Object) does for any
        // null.
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String appendClassName(String prefix, Class clazz, String suffix) {
        // Class.toString is appended, so an ordinary class adds "class " and its fully qualified
        // name, not just the simple name.
        return new StringBuilder(prefix).append(clazz).append(suffix).toString();
    }

    public static String appendStringAndChar(String prefix, String suffix, char c) {
        // Example: "a", "b" and ':' give "ab:".
        return new StringBuilder(prefix).append(suffix).append(c).toString();
    }

    public static String appendObjectAndBuild(StringBuilder sb, Object value, String suffix) {
        // Changes the caller's builder in place and returns all of its text, including anything
        // appended earlier.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringCharAndBuild(StringBuilder sb, String prefix, char suffix) {
        sb.append(prefix);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        // The builder is returned unfinished so the caller can keep appending before calling
        // toString.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void appendColorText(long color, StringBuilder sb, String text) {
        // The Object cast picks append(Object), so the value from Color.i is added through its
        // toString.
        sb.append((Object) Color.i(color)); sb.append(text);
    }

    public static void setTextColorFromActivity(SettingsFragment fragment, TextView textView) {
        // getActivity returns null once the fragment is detached, so call this only while the
        // fragment is attached.
        textView.setTextColor(ThemeManager.getSubtitleColor(fragment.getActivity()));
    }

    // Throws whenever the given object is non-null.
    public static void checkNotNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void noOp() {
    }

    public static void parseSubtitleSamples(SubtitleParser parser, byte[] samples,
                                             SubtitleParser.OutputOptions options,
                                             androidx.core.view.inputmethod.a callback) {
        // Unlike parseSubtitles, this passes the whole array from offset 0, and the caller
        // supplies the options and the callback.
        parser.a(samples, 0, samples.length, options, callback);
    }

    public static int combineFlags(int flags, int arg1, int arg2, int arg3) {
        // Bit 0x80 is set in every result, and the other arguments are OR-ed in as given, so flags
        // 1 with 2, 4 and 8 gives 0x8F.
        return flags | arg1 | arg2 | 0 | 0x80 | arg3;
    }

    public static int hashStyleWithFactor(TextStyle key, int value, int factor) {
        // int overflow wraps silently; for a hash of 10, value 2 and factor 31 the result is 372.
        return (key.hashCode() + value) * factor;
    }

    public static void noOpVoid() {
    }
}
