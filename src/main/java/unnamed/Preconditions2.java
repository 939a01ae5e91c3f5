/*
 * Sends Kotlin's runtime null checks, equality, comparison and string joining through many static
 * aliases, each forwarding to one Intrinsics method. Beside them sit small helpers: quiet closing,
 * a cubic easing curve and Sentry time stamps. The rest tracks the typed app dialog on screen in
 * two static fields. showDialog builds the dialog for a DialogType, sets both fields before
 * showing it and clears them on dismiss. isDialogSuppressed and wasDialogShown read those fields
 * together with the PreferenceCache flag that shownKey names, and markDialogShown can later
 * rewrite that flag for the dialog shown last.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.Closeable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.R;

import org.json.JSONObject;

/**
 * Kotlin's null and parameter checks (kotlin.jvm.internal.Intrinsics) under the names the callers
 * use, beside small helpers of the same merged class.
 */
public class Preconditions2 {

    // Parameter, receiver and captured-value checks: Intrinsics.checkNotNullParameter.

    public static void checkNotNullParameter(Object value, String name) {
        // Throws, naming the parameter, when value is null, and otherwise returns with no effect.
        // Every method down to s differs only in its name.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkCapturedNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireArgument(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkArgumentNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullArgument(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkArgument(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNonNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNonNullValue(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNamed(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void r(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void s(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Values of Java calls and expressions: Intrinsics.checkNotNullExpressionValue.

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws when a value returned by a platform call is null; expression is the text of that
        // call and goes into the message.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullResult(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // The !! operator: Intrinsics.checkNotNull.

    public static void checkNotNull(Object value) {
        // The one-argument form throws a bare NullPointerException on null; the two-argument form
        // uses message as its text.
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws and never returns normally.
     */
    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    public static void throwNullPointer() {
        Intrinsics.throwNpe();
    }

    // lateinit properties read before they were set.

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Always throws, with a message naming the lateinit property that was read before it was
        // set.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Kotlin == and comparisons.

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
        // the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Returns only -1, 0 or 1, never a subtraction, so there is no overflow:
     * compare(Integer.MIN_VALUE, 1) is -1.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareInts(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    // String templates: the prefix comes second at the call.

    public static String concat(Object value, String prefix) {
        // The prefix comes first in the result: concat(5, "n=") gives "n=5", and a null value
        // prints as "null".
        return Intrinsics.stringPlus(prefix, value);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        // Appends to the caller's builder, so the builder still holds the added text after the
        // call.
        return builder.append(value).append(suffix).toString();
    }

    public static String describe(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static String logWithPrefix(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static boolean contains(String text, String part) {
        // Throws if text is null, and String.contains also throws on a null part.
        return text.contains(part);
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored, and any exception from close is swallowed, so a failed
        // close goes unreported.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Cubic ease-in-out from 0 to end over duration (the crop view's zoom and wrap animations). */
    public static float interpolate(float time, float end, float duration) {
        // Rescales time to half-durations. With end 100 and duration 10, time 2.5 becomes 0.5 and
        // gives 50 × 0.125 = 6.25.
        time /= duration / 2.0f;
        // The first half speeds up, and time 5 reaches exactly 50 at the midpoint.
        if (time < 1.0f) return end / 2.0f * time * time * time;
        // The second half runs time from -1 to 0 and slows down. Time 7.5 becomes -0.5, giving 50
        // × (2 − 0.125) = 93.75, and time 10 gives 100. Times past duration are not clamped and go
        // beyond end.
        time -= 2.0f;
        return end / 2.0f * (time * time * time + 2.0f);
    }

    /** Sentry's current UTC time and its ISO 8601 form. */
    public static Date currentDate() {
        return io.sentry.DateUtils.getCurrentDateTime();
    }

    public static String formatTimestamp(Date date) {
        return io.sentry.DateUtils.getTimestamp(date);
    }

    /** The app dialog now on screen, or null; whoever shows one of the typed app dialogs sets it. */
    public static DialogType shownDialogType;

    /** The typed app dialog now on screen, or null. */
    public static Dialog shownDialog;

    /** Closes the typed app dialog on screen, if any (e.g. when the player is torn down). */
    public static void dismissDialogs() {
        // Checks isShowing so that a dialog that is already closed is not dismissed again. The
        // fields themselves are cleared by the listener that showDialog sets.
        if (shownDialog != null && shownDialog.isShowing()) {
            shownDialog.dismiss();
        }
    }

    public static boolean isDialogShowing(DialogType type) {
        // Compares by identity, so with no dialog on screen only a null type matches.
        return shownDialogType == type;
    }

    /** PreferenceCache key remembering that the dialog of this type was shown. */
    static String shownKey(DialogType type) {
        // For example, DIALOG_OFFLINE_HINT maps to hasshowndialog_DIALOG_OFFLINE_HINT, so renaming
        // an enum constant loses its stored flag.
        return "hasshowndialog_" + type.name();
    }

    public static boolean wasDialogShown(DialogType type) {
        // Reads the in-memory cache map directly. A missing key, a non-Boolean value or no cache
        // instance all count as not shown.
        return PreferenceCache.instance != null && Boolean.TRUE.equals(PreferenceCache.instance.cache.get(shownKey(type)));
    }

    /** A typed dialog is not shown again once shown, nor while another one is on screen. */
    public static boolean isDialogSuppressed(DialogType type) {
        // shownDialogType stays non-null as long as a typed dialog is on screen, so even a second
        // request for the same type is blocked.
        return shownDialogType != null || wasDialogShown(type);
    }

    /**
     * Sets whether the typed dialog shown last (shownDialogType) counts as shown for good: true
     * keeps it from showing again, false lets it show again later. Like showDialog, in-app ad
     * dialogs are never remembered. flags are the show flags and change nothing here.
     */
    public static void markDialogShown(Context context, boolean shown, int flags) {
        // Reads the type at call time. After a dismiss the listener has already cleared it, so the
        // call does nothing.
        DialogType type = shownDialogType;
        if (context == null || type == null || type == DialogType.DIALOG_TYPE_IAA) return;
        // Passing false overwrites the true that showDialog stored when the dialog appeared.
        PreferenceCache.putBoolean(context, shownKey(type), shown);
    }

    public static void showDialog(Context context, DialogType type, int flags, String extra) {
        // Packs type, flags and extra into an ItemRecord and shows the dialog through the record
        // form.
        showDialog(context, new ItemRecord(type, flags, extra));
    }

    /**
     * Shows the app dialog of the record's type (label: the in-app ad's JSON), hints once each.
     * From a service the dialog goes into an overlay window, and only with the overlay permission.
     */
    public static void showDialog(final Context context, ItemRecord record) {
        final DialogType type = record.value;
        // Returns without showing if context is null, any typed dialog is up, this type was stored
        // as shown, or DialogUtils judges the activity invalid.
        if (context == null || isDialogSuppressed(type) || !DialogUtils.isActivityValid(context)) return;
        // A non-Activity context, such as a service, can show a dialog only as an overlay, so the
        // overlay permission is required.
        if (!(context instanceof Activity) && !DialogUtils.canDrawOverlays(context)) return;
        final Resources res = context.getResources();
        Dialog dialog;
        switch (type) {
            // Both overlay types share one dialog. Its positive action opens this package's
            // overlay-permission page on M and later, and the general settings page before M.
            case DIALOG_NO_OVERLAY:
            case DIALOG_NO_OVERLAY_HINT:
                dialog = DialogUtils.createDialog(context, null, res.getString(R.string.player_note_str_1)
                                + res.getString(R.string.player_note_str_2) + res.getString(R.string.player_note_str_3),
                        res.getString(R.string.go_to_page), res.getString(R.string.later), (Runnable) () -> {
                            try {
                                // Starting an activity from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                                context.startActivity(new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                                        : "android.settings.SETTINGS", Uri.parse("package:" + context.getPackageName()))
                                        .addFlags(context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
                            } catch (Exception e) {
                                // A device with no such settings screen throws here, and the user
                                // gets a toast instead.
                                Toast.makeText(context, res.getString(R.string.cannot_find_settings_page), Toast.LENGTH_SHORT).show();
                            }
                        }, null);
                break;
            case DIALOG_READ_EXTERNAL_STORAGE_HINT:
                dialog = DialogUtils.createDialog(context, res.getString(R.string.offline_songs), res.getString(R.string.offline_hint),
                        res.getString(R.string.dialog_ok), res.getString(R.string.dialog_cancel), (Runnable) () -> {
                            // From a non-Activity context the OK button does nothing, because a
                            // permission request needs an Activity.
                            if (context instanceof Activity) PermissionUtils.requestMediaPermission((Activity) context, "dialog");
                        }, null);
                break;
            case DIALOG_OFFLINE_HINT:
                // Uses the same title and text as the storage hint, but shows only a got-it button
                // and requests no permission.
                dialog = DialogUtils.createDialog(context, res.getString(R.string.offline_songs), res.getString(R.string.offline_hint),
                        res.getString(R.string.got_it), null);
                break;
            case DIALOG_FAST_BROWSE:
                dialog = DialogUtils.createDialog(context, null, res.getString(R.string.fast_browse),
                        res.getString(R.string.got_it), null);
                break;
            case DIALOG_NO_NETWORK_REPEAT_HINT:
                dialog = DialogUtils.createDialog(context, res.getString(R.string.error_no_network),
                        res.getString(R.string.double_check_wifi_connection), res.getString(R.string.got_it), null);
                break;
            case DIALOG_TYPE_IAA:
                JSONObject info;
                try {
                    info = new JSONObject(record.label);
                } catch (Exception e) {
                    // Invalid ad JSON shows nothing and leaves both static fields untouched.
                    return;
                }
                dialog = DialogUtils.createWebDialog(context, info.optString("iaaTitle"), info.optString("iaaURL"),
                        new WebViewClient(), res.getString(R.string.commonlib_close), true, true);
                break;
            default:
                // Types without a case show nothing and change no state.
                return;
        }
        if (!(context instanceof Activity)) {
            // A dialog without an Activity window needs an overlay window type:
            // TYPE_APPLICATION_OVERLAY from O on, and TYPE_PHONE before O, where apps can no
            // longer use it.
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.setOnDismissListener(d -> {
            // Each field is cleared only if it still refers to this dialog, so a dialog shown
            // later keeps its state when this dismissal arrives afterwards.
            if (shownDialogType == type) shownDialogType = null;
            if (shownDialog == d) shownDialog = null;
        });
        // Set before show, so from this point until dismissal isDialogSuppressed blocks every
        // type.
        shownDialogType = type;
        shownDialog = dialog;
        // The flag is stored when the dialog shows, not when it is dismissed, so it counts as
        // shown even if closed at once; markDialogShown can reset it. In-app ads are never stored
        // and can appear again.
        if (type != DialogType.DIALOG_TYPE_IAA) PreferenceCache.putBoolean(context, shownKey(type), true);
        dialog.show();
    }
}
